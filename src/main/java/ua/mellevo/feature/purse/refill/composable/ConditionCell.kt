/*
 * Draws one selectable refill option as a white elevated card with two centred lines: a label
 * built from the value through conditionLabel, and a discount line made of an optional up-to
 * prefix, the formatted price and the discount unit. Selection drives three card settings
 * together. The selected card is disabled so it cannot be clicked again, rests at the 4dp disabled
 * elevation and is drawn above its neighbours. Other cards sit flat and rise to 8dp only while
 * pressed.
 */
package ua.mellevo.feature.purse.refill.composable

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
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.purse_refill_condition_up_to_label
import ua.mellevo.common.ui.theme.AppTheme
import ua.mellevo.feature.purse.refill.tools.formatPrice
import ua.mellevo.feature.purse.refill.tools.conditionLabel
import ua.mellevo.feature.purse.refill.tools.discountPriceUnit

@Composable
fun ConditionCell(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    selected: Boolean,
    value: Double,
    extra: Double,
    price: Double,
    upTo: Boolean,
) {
    // A zIndex of 1 for the selected card lets its shadow draw over adjacent cells instead of
    // under them.
    ElevatedCard(
        onClick = onClick,
        modifier = modifier.zIndex(if (selected) 1f else 0f),
        enabled = !selected,
        colors = CardDefaults.elevatedCardColors(containerColor = AppTheme.colors.white),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 0.dp,
            pressedElevation = 8.dp,
            disabledElevation = 4.dp,
        ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.white)
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val hours = value

            Text(
                text = hours.conditionLabel,
                color = AppTheme.colors.main,
                style = AppTheme.typography.contentMini,
            )
            val label = buildAnnotatedString {
                // The prefix alone takes the contentMain span style, overriding the Text's
                // contentMainBold style for just that span.
                if (upTo) withStyle(AppTheme.typography.contentMain.toSpanStyle()) {
                    append(stringResource(Res.string.purse_refill_condition_up_to_label))
                }
                // Spaces on both sides keep the price apart from the prefix and the unit, and the
                // minus sign marks it as a discount.
                append(" -${formatPrice(price)} ")
                withStyle(
                    AppTheme.typography.contentMini.copy(color = AppTheme.colors.secondary)
                        .toSpanStyle()
                ) {
                    // The unit is a separate span in the smaller contentMini style and the
                    // secondary colour, placed after the price.
                    append("${discountPriceUnit}")
                }
            }
            Text(
                text = label,
                color = AppTheme.colors.main,
                style = AppTheme.typography.contentMainBold,
            )
        }
    }
}

// Strips trailing zeros and then a trailing decimal separator.
private fun Double.formatCondition(): String {
    // For 3.0, toString gives "3.0", dropping trailing zeros leaves "3." and dropping the
    // separator gives "3". For 10.0 the result is "10", because the separator stops the first pass
    // before it reaches the zero in front of it.
    val string = this.toString()
    return string
        .dropLastWhile { it == '0' }
        .dropLastWhile { it == '.' || it == ',' }
}
