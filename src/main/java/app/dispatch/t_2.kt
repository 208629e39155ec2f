package app.dispatch

/** Merged lambda group; kind 15 (the only one here) is SnapshotStateObserver's notification task. */
class t_2(@JvmField val a: Int, @JvmField val b: t0.t_2) : () -> Unit {
    override fun invoke() {
        b.c()
    }
}
