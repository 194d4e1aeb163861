/*
 * Draws a two-option segmented toggle: a tinted rounded track, a white thumb that slides between
 * halves, and clickable labels on top. The outer Box stacks two Rows; the first places the thumb
 * between two spacers whose weights come from one animated value, and the second splits the width
 * evenly into one clickable cell per tab. The caller owns the selection: a click only reports the
 * tab through onSelectTab, and the thumb moves only after a new selectedTab comes back in.
 */
package ua.mellevo.feature.transactions.history.composable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.transactions_tab_label_recalculation
import ua.mellevo.common.ui.localization.transactions_tab_label_transactions
import ua.mellevo.common.ui.theme.AppTheme
import ua.mellevo.feature.transactions.history.TransactionsTab

@Composable
internal fun TransactionsTabs(
    modifier: Modifier = Modifier,
    selectedTab: TransactionsTab,
    onSelectTab: (TransactionsTab) -> Unit,
) {
    // Both Rows fill this fixed-height Box, so the labels are drawn over the thumb at the same
    // positions.
    Box(
        modifier = modifier.height(32.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = Color(0x1F616193),
                    shape = RoundedCornerShape(8.dp),
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Animates from 0 to 1 as the selection moves right, e.g. halfway at 0.5 both spacers
            // get weight 0.5 and the thumb sits centered.
            val spacerWeight by animateFloatAsState(
                targetValue = when (selectedTab) {
                    TransactionsTab.TRANSACTIONS -> 0f
                    TransactionsTab.RECALCULATIONS -> 1f
                },
                label = "transactions_toggle_tabs",
            )

            // Compose rejects a non-positive weight, so the leading spacer is left out entirely
            // when the thumb rests at the left end.
            if (spacerWeight > 0f) Spacer(modifier = Modifier.weight(spacerWeight))

            // The thumb takes half the width first; the weighted spacers then share the other
            // half, so at weight 0 it sits left and at 1 it sits right.
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.5f)
                    .fillMaxHeight()
                    .padding(vertical = 2.dp, horizontal = 1.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .shadow(elevation = 4.dp)
                    .background(AppTheme.colors.white)
                    .border(
                        width = 0.5.dp,
                        color = Color.Black.copy(alpha = 0.04f),
                    ),
            )

            // The trailing spacer takes the complement, keeping the two spacer weights at a sum of
            // 1 so the thumb always stays inside the track.
            if (spacerWeight < 1f) Spacer(modifier = Modifier.weight(1f - spacerWeight))
        }

        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            listOf(
                TransactionsTab.TRANSACTIONS,
                TransactionsTab.RECALCULATIONS,
            ).forEach { tab ->
                val interactionSource = MutableInteractionSource()

                // Equal weights give each cell half the width, and the padding and clip match the
                // thumb so each tap area lines up with its thumb position; a null indication
                // leaves the sliding thumb as the only press feedback.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(weight = 1f)
                        .padding(vertical = 2.dp, horizontal = 1.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { onSelectTab(tab) },
                        ),
                ) {
                    // An exhaustive when, so a new enum entry will not compile until it gets a
                    // label.
                    val resource = when (tab) {
                        TransactionsTab.TRANSACTIONS -> Res.string.transactions_tab_label_transactions
                        TransactionsTab.RECALCULATIONS -> Res.string.transactions_tab_label_recalculation
                    }

                    Text(
                        modifier = Modifier.align(alignment = Alignment.Center),
                        text = stringResource(resource),
                        color = AppTheme.colors.main,
                        style = AppTheme.typography.contentSmall,
                    )
                }
            }
        }
    }
}
