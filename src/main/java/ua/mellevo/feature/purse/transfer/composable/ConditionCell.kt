/*
 * Draws a selectable card for one transfer condition, with the condition label on top and a price
 * line below. The caller owns the selection state: it passes `isSelected` and gets taps back
 * through `onClick`. A selected card is disabled, drawn raised and stacked above its neighbours.
 * The private `formatCondition` extension turns a Double into text with no trailing fractional
 * zeros.
 */
package ua.mellevo.feature.purse.transfer.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.zIndex
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.purse_refill_condition_up_to_label
import ua.mellevo.common.ui.theme.AppTheme
import ua.mellevo.feature.purse.transfer.tools.formatPrice
import ua.mellevo.feature.purse.transfer.tools.conditionLabel
import ua.mellevo.feature.purse.transfer.tools.discountPriceUnit

@Composable
fun ConditionCell(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    isSelected: Boolean,
    condition: Double,
    threshold: Double,
    price: Double,
    showUpToLabel: Boolean
) {
    val cardColors = CardDefaults.elevatedCardColors(containerColor = AppTheme.colors.white)

    // Disabling the selected card stops repeat taps on it. It then takes `disabledElevation`, so
    // 4dp marks the selection, while unselected cards stay flat and lift to 8dp only while
    // pressed.
    ElevatedCard(
        onClick = onClick,
        modifier = modifier.zIndex(if (isSelected) 1f else 0f),
        enabled = !isSelected,
        colors = cardColors,
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 0.dp,
            pressedElevation = 8.dp,
            disabledElevation = 4.dp
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.white)
                .padding(vertical = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = condition.conditionLabel,
                style = AppTheme.typography.contentMini,
                color = AppTheme.colors.main
            )

            Text(
                text = buildAnnotatedString {
                    // The optional prefix uses the regular weight of `contentMain`, and the rest
                    // of the line falls back to the bold `contentMainBold` style.
                    if (showUpToLabel) {
                        withStyle(style = AppTheme.typography.contentMain.toSpanStyle()) {
                            append(stringResource(Res.string.purse_refill_condition_up_to_label))
                        }
                    }

                    // The leading space separates the price from the prefix, and the hyphen sits
                    // directly before the formatted price.
                    append(" -")
                    append(price.formatPrice())
                    append(" ")
                    // Only the unit suffix is smaller and in the secondary colour.
                    withStyle(
                        style = AppTheme.typography.contentMini
                            .copy(color = AppTheme.colors.secondary)
                            .toSpanStyle()
                    ) {
                        append(discountPriceUnit)
                    }
                },
                style = AppTheme.typography.contentMainBold,
                color = AppTheme.colors.main
            )
        }
    }
}

// Drops trailing zeros and then any trailing decimal separator ('.' or ',').
private fun Double.formatCondition(): String {
    // For example, 2.50 becomes "2.5" and stays "2.5", while 10.0 becomes "10.0", then "10.", then
    // "10". The zero stripping stops at the separator, so zeros in the integer part are kept.
    var result = toString()
    result = result.dropLastWhile {
        when (it) {
            '0' -> true
            else -> false
        }
    }
    result = result.dropLastWhile {
        when (it) {
            '.', ',' -> true
            else -> false
        }
    }
    return result
}
