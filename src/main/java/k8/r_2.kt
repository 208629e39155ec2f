@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package k8

/** kotlinx internal ScopeCoroutine (coroutineScope, withContext, ...), which the flow invariant looks through. */
typealias r_2 = kotlinx.coroutines.internal.ScopeCoroutine<*>
