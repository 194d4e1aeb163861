/*
 * Draws a two-option toggle for certificates: a rounded track with a white pill that slides behind
 * two clickable labels. One Box stacks two Rows. The first draws only the pill, placed by spacers
 * whose weights come from an animated 0-to-1 ratio. The second lays out equal-width tap areas and
 * labels over it. The caller owns the selection: taps report a tab through onSelectTab, and the
 * pill moves only once the caller passes a new selectedTab.
 */
package ua.mellevo.feature.certificates.composables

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.certificates_tab_label_buy
import ua.mellevo.common.ui.localization.certificates_tab_label_history
import ua.mellevo.common.ui.theme.AppTheme
import ua.mellevo.feature.certificates.CertificatesTab

@Composable
internal fun TabsRow(
    modifier: Modifier = Modifier,
    selectedTab: CertificatesTab,
    onSelectTab: (CertificatesTab) -> Unit,
) {
    // List order sets left-to-right placement and must agree with the ratio mapping below, where
    // BUY is 0 (left) and HISTORY is 1 (right).
    val tabs = listOf(CertificatesTab.BUY, CertificatesTab.HISTORY)

    // Box stacks its children, so the later label Row is drawn above the pill Row and the labels
    // stay visible.
    Box(
        modifier = modifier.height(32.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = Color(0x1F616193),
                    shape = RoundedCornerShape(8.dp)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // While moving from BUY to HISTORY the ratio runs from 0 to 1; halfway, at 0.5, the
            // two spacers get weights 0.5 and 0.5 and the pill sits centered.
            val animatedRatio: Float = animateFloatAsState(
                targetValue = when (selectedTab) {
                    CertificatesTab.BUY -> 0f
                    CertificatesTab.HISTORY -> 1f
                },
                label = "transactions_toggle_tabs",
            ).value

            // Compose rejects a weight of zero, so the left spacer is left out when the ratio is
            // exactly 0, which puts the pill flush left.
            if (animatedRatio > 0f) {
                Spacer(modifier = Modifier.weight(weight = animatedRatio))
            }

            // Unweighted children are measured first, so the pill always takes half the track and
            // the spacers share the other half by weight. On a 200dp track at ratio 0.25, the pill
            // is 100dp, the left spacer 25dp and the right spacer 75dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .fillMaxHeight()
                    .padding(horizontal = 1.dp, vertical = 2.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .shadow(4.dp)
                    .background(AppTheme.colors.white)
                    .border(0.5.dp, Color.Black.copy(alpha = 0.04f)),
            )

            if (animatedRatio < 1f) {
                // Mirrors the left spacer: at ratio 1 only the left spacer remains, pushing the
                // pill fully right.
                Spacer(modifier = Modifier.weight(weight = 1 - animatedRatio))
            }
        }

        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each tab gets weight 1, so both tap areas are half the track and line up with the
            // pill's width and end positions.
            tabs.forEach { tab ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .padding(horizontal = 1.dp, vertical = 2.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null,
                            onClick = remember(onSelectTab, tab) {
                                {
                                    // The lambda is remembered per onSelectTab and tab, so it is
                                    // rebuilt only when either changes; the null indication means
                                    // a tap shows no ripple.
                                    onSelectTab(tab)
                                }
                            }
                        )
                ) {
                    // The label is centered in its half, and its string is chosen from the tab.
                    Text(
                        text = stringResource(
                            when (tab) {
                                CertificatesTab.BUY -> Res.string.certificates_tab_label_buy
                                CertificatesTab.HISTORY -> Res.string.certificates_tab_label_history
                            }
                        ),
                        modifier = Modifier.align(Alignment.Center),
                        color = AppTheme.colors.main,
                        style = AppTheme.typography.contentSmall,
                    )
                }
            }
        }
    }
}
