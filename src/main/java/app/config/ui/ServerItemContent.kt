/*
 * Renders one server entry as a full-width card with 14 dp rounded corners, using
 * AppColors.surface as container colour and AppColors.textPrimary as content colour. The card body
 * is a NodeDetailContent for node, passed through k0_2.content3 and then called inside a padded
 * Column. Copy and Export each get a NodeCallbackAction bound to node, with ids 0 and 1.
 */
package app.config.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.server.ServerConfig
import app.theme.AppColors
import runtime.enter
import sessions.coroutine.k0_2

/**
 * App lambda (the item content of the server list): the card of [node] with [NodeDetailContent]; Copy calls [onCopy],
 * Export [onExport], and the card is busy while [exportingLink] is its link.
 */
class ServerItemContent(
    private val node: ServerConfig,
    private val exportingLink: String?,
    private val onCopy: (Any?) -> Unit,
    private val onExport: (Any?) -> Unit,
) : (Any?, Any?, Any?) -> Unit {
    /**
     * scope and changed are ignored, and composer must be a Composer or the cast throws.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = enter(composer as Composer) {
        // The busy flag is an equality test of node.link against exportingLink, so a null
        // exportingLink matches only a null link.
        @Suppress("UNCHECKED_CAST")
        val details = k0_2.content3(
            NodeDetailContent(node, NodeCallbackAction(onCopy, node, 0), node.link == exportingLink, NodeCallbackAction(onExport, node, 1)),
        ) as (ColumnScope, Composer, Int) -> Unit
        Card(
            Modifier.fillMaxWidth(),
            RoundedCornerShape(14.dp),
            CardDefaults.cardColors(Color(AppColors.surface.toULong()), Color(AppColors.textPrimary.toULong())),
        ) {
            // details runs with the Column's scope, the current composer and changed set to 0.
            Column(Modifier.padding(14.dp)) { details(this, currentComposer, 0) }
        }
    }
}
