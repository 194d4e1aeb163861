/*
 * Draws a segmented toggle: a rounded tinted track holding a white highlight that slides between
 * its left and right halves, with a row of equal-width clickable labels laid on top. The caller
 * owns the selection. A click only reports the tab's index through onTabSelect, and the highlight
 * moves once the caller passes a new selectedIndex. The highlight separates index 0 from every
 * other index and is half the width, so it lines up with a label only when there are exactly two
 * tabs.
 */
package ua.mellevo.feature.purse.transfer.composable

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
    selectedIndex: Int,
) {
    // The two Rows stack inside this Box. The track and highlight are drawn first, so the labels
    // and their click areas sit above them.
    Box(modifier = modifier.height(32.dp)) {
        // Background track with the sliding highlight of the selected tab
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = Color(0x1F616193),
                    shape = RoundedCornerShape(8.dp)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Animates between 0 (highlight at the left) and 1 (highlight at the right). Any index
            // other than 0 targets 1.
            val space by animateFloatAsState(
                targetValue = if (selectedIndex == 0) 0f else 1f,
                label = "transactions_toggle_tabs",
            )

            // Row weights must be greater than zero, so a spacer is added only when its share is
            // positive.
            if (space > 0) {
                Spacer(modifier = Modifier.weight(space))
            }

            // The half-width highlight is measured first, and the spacers split the remaining
            // half. At space 0.5 each spacer gets a quarter of the width, which centres the
            // highlight.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .fillMaxHeight()
                    .padding(horizontal = 1.dp, vertical = 2.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .shadow(4.dp)
                    .background(AppTheme.colors.white)
                    .border(
                        width = 0.5.dp,
                        color = Color.Black.copy(alpha = 0.04f)
                    )
            )

            // This mirrors the left spacer, so the two shares always sum to 1 while both are
            // present.
            if (space < 1) {
                Spacer(modifier = Modifier.weight(1 - space))
            }
        }

        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each label takes weight 1 and the same padding and clip as the highlight. With two
            // tabs, each click area matches one highlight position. The indication is null, so the
            // sliding highlight is the only visual response to a tap.
            tabs.forEachIndexed { index, s ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .padding(horizontal = 1.dp, vertical = 2.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null,
                            onClick = { onTabSelect(index) },
                        ),
                    content = {
                        Text(
                            modifier = Modifier.align(Alignment.Center),
                            text = s,
                            style = AppTheme.typography.contentSmall,
                            color = AppTheme.colors.main,
                        )
                    }
                )
            }
        }
    }
}
