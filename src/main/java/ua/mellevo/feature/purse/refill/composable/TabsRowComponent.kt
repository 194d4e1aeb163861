/*
 * Draws a 32dp two-state toggle: a tinted rounded track holding a white, half-width pill, with a
 * row of clickable titles layered on top. The pill's position comes only from `selected`, so a
 * click reports its index through onTabSelect and the caller must pass the new index back for the
 * pill to move.
 */
package ua.mellevo.feature.purse.refill.composable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ua.mellevo.common.ui.theme.AppTheme

@Composable
fun TabsRowComponent(
    modifier: Modifier = Modifier,
    tabs: List<String>,
    onTabSelect: (Int) -> Unit,
    selected: Int
) {
    Box(
        modifier = modifier.height(32.dp)
    ) {
        // Sliding highlight behind the selected tab
        Row(
            Modifier
                .fillMaxSize()
                .background(Color(0x1F616193), RoundedCornerShape(8.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Any non-zero `selected` targets 1f, so the pill animates toward the right half and 0
            // sends it back to the left.
            val progress by animateFloatAsState(targetValue = if (selected != 0) 1f else 0f, label = "transactions_toggle_tabs")
            // The spacers share the width the pill leaves, in the ratio progress to 1 - progress:
            // at 0.3 the pill starts 15% of the way across. Compose rejects a weight of zero, so
            // each spacer is only added when its weight is positive.
            if (progress > 0f) Spacer(Modifier.weight(progress))
            // Same padding and corner radius as each title cell, so the pill lines up with a
            // title.
            Box(
                Modifier
                    .fillMaxWidth(.5f)
                    .fillMaxHeight()
                    .padding(horizontal = 1.dp, vertical = 2.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .shadow(4.dp)
                    .background(AppTheme.colors.white)
                    .border(.5.dp, Color.Black.copy(alpha = 0.04f))
            )
            // At progress 1 only the left spacer remains, which pushes the pill against the right
            // edge.
            if (progress < 1f) Spacer(Modifier.weight(1f - progress))
        }
        // Clickable tab titles on top of the highlight
        Row(
            Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            tabs.forEachIndexed { position, title ->
                val interactionSource = MutableInteractionSource()
                // Each title gets weight 1f, an equal share of the row's width.
                Box(
                    Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .padding(horizontal = 1.dp, vertical = 2.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .clickable(interactionSource = interactionSource, indication = null) {
                            // The ripple indication is null, so the sliding pill is the only sign
                            // of selection.
                            onTabSelect(position)
                        }
                ) {
                    Text(
                        text = title,
                        modifier = Modifier
                            .align(Alignment.Center),
                        color = AppTheme.colors.main,
                        style = AppTheme.typography.contentSmall
                    )
                }
            }
        }
    }
}
