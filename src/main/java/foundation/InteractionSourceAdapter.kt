package foundation

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow

/** MutableInteractionSource: `a` is its interactions flow, `a(x)` emits x. */
class InteractionSourceAdapter(val source: MutableInteractionSource) {
    val a: Flow<Interaction> get() = source.interactions

    suspend fun a(interaction: Interaction) = source.emit(interaction)
}
