package uinode

import android.content.Context
import android.graphics.Rect
import android.view.View

/** A popup anchored to view `m`; `C` holds the anchor's last location on screen. */
class AnchoredPopupLayout(context: Context, val m: View) : View(context) {
    val C = IntArray(2)
    val parentBounds = Rect()

    /** Takes the anchor's new bounds on screen and lays the popup out again. */
    fun p() {
        parentBounds.set(C[0], C[1], C[0] + m.width, C[1] + m.height)
        requestLayout()
    }
}

object EmptyFrameCallback {
    /** Waits one frame and does nothing with it. */
    val d: (Long) -> Unit = { _ -> }
}
