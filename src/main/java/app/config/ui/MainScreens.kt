@file:JvmName("MainScreens")
@file:JvmMultifileClass

package app.config.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads.AdiveryAdsManager
import app.theme.AppColors
import n4.NodeGroup

// Colours of the app's palette (AppColors holds packed ARGB longs).
private fun c(argb: Long) = Color(argb.toULong())

/** Sets the ads manager up with the app context (once), then prepares the rewarded ad. */
@Composable
fun AdPreloader() {
    val context = LocalContext.current
    LaunchedEffect(context) {
        AdiveryAdsManager.configure(context)
        AdiveryAdsManager.waitUntilLoaded(15_000)
    }
    AdiveryAdsManager.LoadRewardedEffect(Modifier.size(1.dp))
}

@Composable
fun BottomBar(items: List<BottomBarItem>, selectedIndex: Int, onSelect: (Int) -> Unit) {
    NavigationBar(containerColor = c(AppColors.surface)) {
        for (item in items) {
            val selected = item.index == selectedIndex
            NavigationBarItem(
                selected = selected,
                onClick = { onSelect(item.index) },
                icon = { Icon((if (selected) item.filledIcon else item.outlinedIcon).vector, item.label) },
                label = { Text(item.label) },
            )
        }
    }
}

/** A numbered hint row. */
@Composable
fun InfoBanner(number: String, text: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.Top) {
        Box(Modifier.size(22.dp).background(c(AppColors.accent).copy(alpha = 0.15f), CircleShape), contentAlignment = Alignment.Center) {
            Text(number, color = c(AppColors.accent), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        }
        Spacer(Modifier.width(10.dp))
        Text(text, color = c(AppColors.textSecondary), fontSize = 13.sp, lineHeight = 18.sp)
    }
}

@Composable
fun ToggleChip(label: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(label) }, modifier = modifier)
}

@Composable
fun SelectionChips(group: NodeGroup, selected: Boolean, onClick: () -> Unit) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(group.name) })
}
