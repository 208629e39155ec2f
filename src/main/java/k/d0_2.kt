package k

/** animation-core `InfiniteTransition` under its shrunk name. */
typealias d0_2 = androidx.compose.animation.core.InfiniteTransition
