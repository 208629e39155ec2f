package f0

/** compose runtime ComposeNodeLifecycleCallback. */
typealias i_2 = androidx.compose.runtime.ComposeNodeLifecycleCallback
