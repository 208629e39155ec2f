/*
 * Collects flow emissions in three modes chosen by `kind`. Kind 0 consumes a node's Interaction
 * stream. Presses go straight to the ripple node. Hover, focus and drag starts, with their
 * matching ends, are kept in a per-node StateLayer list whose newest entry decides the layer's
 * target alpha; the change is animated by launching AnimationSuspendLambda or SuspendTask in the
 * `target` scope. Kinds 1 and 2 run the `handler` predicate on each value and stop the upstream
 * with FlowAbortedException once they are done.
 */
package app.flow

import animation.Animations
import animation.EasingCurves
import animation.TweenSettings
import app.envelope.DrawInvalidation
import flowabort.FlowAbortedException
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ripple.AlphaSource
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.DragInteraction

// Shared collector; `kind` selects how each emitted value is handled.
public class StateFlowCollector(
  public val kind: Int,
  public val handler: Any?,
  public val target: Any?,
) : FlowCollector<Any?> {
  public override suspend fun emit(value: Any?) {
    when(this.kind) {
      0 -> {
        val interaction: Interaction = (value as Interaction)
        val node: RippleNode = (this.handler as RippleNode)
        if (interaction is PressInteraction) {
          // Presses that arrive before the node's size is known are queued in pendingInteractions
          // instead of being dropped.
          if (node.sizeReady) {
            node.handlePress(interaction)
          }
          else {
            node.pendingInteractions.add(interaction)
          }
        }
        else {
          val scope: CoroutineScope = (this.target as CoroutineScope)
          var layer: StateLayer? = node.stateLayer
          // The StateLayer is created on the first non-press interaction, starting at alpha 0 with
          // an empty list. The draw is invalidated so the node redraws with it.
          if (layer == null) {
            val bounded = node.bounded
            val rippleAlpha = node.rippleAlpha
            layer = StateLayer(0)
            layer.bounded = bounded
            layer.alpha = rippleAlpha
            layer.animatedAlpha = Animations.animatedValue(0.0f)
            layer.interactions = ArrayList<Any?>()
            DrawInvalidation.invalidateDraw(node)
            node.stateLayer = layer
          }
          val interactions: ArrayList<Any?> = layer.interactions as ArrayList<Any?>
          if (interaction is HoverInteraction.Enter) {
            interactions.add(interaction)
          }
          else if (interaction is HoverInteraction.Exit) {
            // Each end event removes the start it refers to, not the newest entry, so overlapping
            // hover, focus and drag can end in any order.
            interactions.remove(interaction.enter)
          }
          else if (interaction is FocusInteraction.Focus) {
            interactions.add(interaction)
          }
          else if (interaction is FocusInteraction.Unfocus) {
            interactions.remove(interaction.focus)
          }
          else if (interaction is DragInteraction.Start) {
            interactions.add(interaction)
          }
          else if (interaction is DragInteraction.Stop) {
            interactions.remove(interaction.start)
          }
          else {
            // An interaction that is none of the listed starts or ends, and not
            // DragInteraction.Cancel, leaves the list and the animation untouched.
            if (interaction !is DragInteraction.Cancel) {
              return
            }
            interactions.remove(interaction.start)
          }
          // Example: Hover.Enter then Focus makes Focus the newest entry, animating to 0.1 with
          // duration 45. A later Unfocus leaves Hover.Enter as newest, animating to 0.08 with
          // DEFAULT_TWEEN.
          val newest: Interaction? = interactions.lastOrNull() as Interaction?
          if ((layer.currentInteraction as Interaction?) != newest) {
            if (newest != null) {
              (layer.alpha as AlphaSource).invoke()
              val isHover: Boolean = newest is HoverInteraction.Enter
              val targetAlpha: Float = if (isHover) 0.08f else if (newest is FocusInteraction.Focus) 0.1f else if (newest is DragInteraction.Start) 0.16f else 0.0f
              var spec: TweenSettings = StateLayerSpecs.DEFAULT_TWEEN
              if (!isHover) {
                if (newest is FocusInteraction.Focus) {
                  spec = TweenSettings(45, EasingCurves.fadeEasing)
                }
                else if (newest is DragInteraction.Start) {
                  spec = TweenSettings(45, EasingCurves.fadeEasing)
                }
              }
              scope.launch(block = AnimationSuspendLambda(layer, targetAlpha, spec, null))
            }
            else {
              val previous: Interaction? = layer.currentInteraction as Interaction?
              var spec: TweenSettings = StateLayerSpecs.DEFAULT_TWEEN
              // This condition holds only when the departing interaction was a
              // DragInteraction.Start, which fades out with duration 150; hover and focus fade out
              // with DEFAULT_TWEEN.
              if (previous !is HoverInteraction.Enter && previous !is FocusInteraction.Focus && previous is DragInteraction.Start) {
                spec = TweenSettings(150, EasingCurves.fadeEasing)
              }
              scope.launch(block = SuspendTask(layer, spec, null, 1))
            }
            // Recorded only when the newest entry changed, so an event that leaves the newest
            // entry as it was starts no new animation.
            layer.currentInteraction = newest
          }
        }
      }
      1 -> {
        // Forwards values while the predicate holds, then stops the upstream flow.
        val predicate: suspend (Any?) -> Boolean = (this.handler as suspend (Any?) -> Boolean)
        if (!predicate(value)) {
          // The exception carries this collector, and the failing value is not emitted downstream.
          throw FlowAbortedException(this)
        }
        val downstream: FlowCollector<Any?> = (this.target as FlowCollector<Any?>)
        downstream.emit(value)
      }
      else -> {
        // Stores the first value that matches the predicate, then stops the upstream flow.
        val predicate: suspend (Any?) -> Boolean = (this.handler as suspend (Any?) -> Boolean)
        if (predicate(value)) {
          (this.target as Ref.ObjectRef<Any?>).element = value
          throw FlowAbortedException(this)
        }
      }
    }
  }
}
