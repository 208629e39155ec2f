/*
 * Collects a flow in one of two ways, chosen by kind. Kind 4 stores each emitted Float as the
 * target's scaleFactor. Any other kind treats the target as a snapshot list and keeps it equal to
 * the interactions that have started and not yet ended.
 */
package foundation

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector

/** Kind 0 keeps the list of active interactions; kind 4 copies each animation scale into a MotionDurationScale. */
class InteractionListCollector(val kind: Int, val target: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Kind 4 returns right after the write, so the list cast below never runs for it.
        if (kind == 4) {
            (target as u1.q1_2).scaleFactor = value as Float
            return
        }
        val list = target as SnapshotStateList<Interaction>
        // Starts are appended and each end removes its own start, so a Press followed by its
        // Release leaves the list empty; other values are ignored.
        when (value) {
            is HoverInteraction.Enter, is FocusInteraction.Focus, is PressInteraction.Press, is DragInteraction.Start -> list.add(value)
            is HoverInteraction.Exit -> list.remove(value.enter)
            is FocusInteraction.Unfocus -> list.remove(value.focus)
            is PressInteraction.Release -> list.remove(value.press)
            is PressInteraction.Cancel -> list.remove(value.press)
            is DragInteraction.Stop -> list.remove(value.start)
            is DragInteraction.Cancel -> list.remove(value.start)
        }
    }
}
