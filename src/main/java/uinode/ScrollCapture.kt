package uinode

/** Scrolls by deltas through `scrollBy`; `c` is how far it has scrolled from where it started. */
class RelativeScroller(private val scrollBy: suspend (Float) -> Float) {
    var c = 0f

    suspend fun a(delta: Float) {
        c += scrollBy(delta)
    }
}

/** `a` is true while a scroll capture session runs. */
class ScrollCapture {
    val a = androidx.compose.runtime.mutableStateOf(false)
}

/** A scroll capture session: scroller `f`, listener `c`. */
class ScrollCaptureSession(val f: RelativeScroller, val c: ScrollCapture)
