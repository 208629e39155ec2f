/*
 * Draws a press overlay and a hover, focus and drag state layer over a node's content. On attach
 * it launches a SuspendTask on the node's coroutine scope. Interactions queued in
 * pendingInteractions are replayed once onRemeasured reports a size, which also sets sizeReady.
 * handlePress keeps the latest press and requests a redraw. draw paints the content first, then
 * the state layer at its animated alpha, then the press overlay at rippleAlpha's pressedAlpha.
 */
package app.flow

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.unit.IntSize
import animation.AnimatedValue
import kotlinx.coroutines.launch
import ripple.AlphaSource

/** The ripple indication node: presses draw a ripple, hover/focus/drag fade a state layer in. */
class RippleNode(val o: foundation.InteractionSourceAdapter, val bounded: Boolean, val color: Color, val rippleAlpha: AlphaSource) :
    Modifier.Node(), DrawModifierNode, LayoutAwareModifierNode {
    var sizeReady = false
    val pendingInteractions = ArrayList<PressInteraction>()
    var stateLayer: StateLayer? = null
    private var press: PressInteraction.Press? = null

    override fun onAttach() {
        coroutineScope.launch(block = SuspendTask(this, 0))
    }

    override fun onRemeasured(size: IntSize) {
        sizeReady = true
        // Queued presses replay in arrival order, and only the last one decides press.
        pendingInteractions.forEach(::handlePress)
        pendingInteractions.clear()
    }

    fun handlePress(interaction: PressInteraction) {
        // A Release or Cancel is not a Press, so it clears press and removes the overlay on the
        // next draw.
        press = interaction as? PressInteraction.Press
        invalidateDraw()
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        val layer = stateLayer
        // animatedAlpha must be an AnimatedValue, or this cast throws.
        if (layer != null) drawRect(color, alpha = (layer.animatedAlpha as AnimatedValue).value)
        if (press != null) drawRect(color, alpha = rippleAlpha().pressedAlpha)
    }
}

/** The hover/focus/drag layer of a ripple; `alpha` is the node's AlphaSource. */
class StateLayer(val kind: Int) {
    var bounded = false
    var alpha: Any? = null
    var animatedAlpha: Any? = null
    var interactions: Any? = null
    var currentInteraction: Any? = null
}

object StateLayerSpecs {
    val DEFAULT_TWEEN = TweenSpec<Float>(15, 0, LinearEasing)
}

