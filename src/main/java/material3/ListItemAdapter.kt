/*
 * Shows a material3 ListItem from a headline and optional supporting and leading content.
 */
package material3

import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.enter
import sessions.coroutine.k0_2

/** material3 `ListItem(headline, modifier, supporting, leading)` (overline, trailing and colors default). */
object ListItemAdapter {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun listItem(
        headline: Any, modifier: Modifier?, supporting: Any?, leading: Any?, trailing: Any?, colors: Any?,
        tonalElevation: Float, shadowElevation: Float, composer: Composer, changed: Int, default: Int,
    ) = enter(composer) {
        // Each slot goes through k0_2.content2 and is cast to a composable lambda. A null
        // supporting or leading argument leaves that slot empty, and a null modifier becomes
        // Modifier.
        ListItem(
            headlineContent = k0_2.content2(headline) as @Composable () -> Unit,
            modifier = modifier ?: Modifier,
            supportingContent = supporting?.let { k0_2.content2(it) as @Composable () -> Unit },
            leadingContent = leading?.let { k0_2.content2(it) as @Composable () -> Unit },
        )
    }
}
