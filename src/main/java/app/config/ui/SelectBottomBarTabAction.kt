package app.config.ui

import androidx.compose.runtime.MutableIntState

/** App lambda group; kind 20 selects a bottom-bar tab: `{ index -> selectedTab.intValue = index }`. */
class SelectBottomBarTabAction(private val kind: Int, private val selectedTab: MutableIntState) : (Int) -> Unit {
    override fun invoke(index: Int) {
        selectedTab.intValue = index
    }
}
