package snapshot

/** Compose's global snapshot lock and apply-observer list (private in SnapshotKt, reached by reflection). */
object SnapshotGlobals {
    private val globals = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")

    val lock: Any = globals.getMethod("getLock").invoke(null)!!

    var applyObservers: Any?
        get() = globals.getMethod("access\$getApplyObservers\$p").invoke(null)
        set(value) {
            globals.getMethod("access\$setApplyObservers\$p", List::class.java).invoke(null, value)
        }
}
