package t0

/** compose runtime Snapshot. */
typealias f_2 = androidx.compose.runtime.snapshots.Snapshot
