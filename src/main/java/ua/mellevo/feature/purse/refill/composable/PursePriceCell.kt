/*
 * Draws one tappable fuel price card: a fuel logo, a label, then a bold price followed by a fixed
 * per-litre unit text. Selection is owned by the caller. The card only reflects the `selected`
 * flag it receives and reports taps through `onSelect`.
 */
package ua.mellevo.feature.purse.refill.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.dp
import ua.mellevo.common.ui.icons.fuel.composable.FuelLogo
import ua.mellevo.common.ui.theme.AppTheme

/**
 * `price` and `label` are shown exactly as given, with no formatting here. `fuelId` stays a lambda
 * and is handed unchanged to `FuelLogo`.
 */
@Composable
internal fun PursePriceCell(
    modifier: Modifier = Modifier,
    onSelect: () -> Unit,
    selected: Boolean,
    fuelCode: String?,
    fuelId: () -> Long,
    label: String,
    price: String,
) {
    ElevatedCard(
        // The selected cell is drawn above its neighbours
        modifier = modifier.zIndex(if (selected) 1f else 0f),
        onClick = onSelect,
        enabled = !selected,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.elevatedCardColors(
            containerColor = AppTheme.colors.white,
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 0.dp,
            pressedElevation = 8.dp,
            disabledElevation = 4.dp,
        ),
    ) {
        Column(
            modifier = Modifier
                .widthIn(min = 101.dp)
                .background(AppTheme.colors.white)
                .padding(all = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // `fuelCode` may be null and is passed on as the logo model without a check.
            FuelLogo(
                modifier = Modifier.padding(top = 12.dp),
                model = fuelCode,
                fuelId = fuelId,
            )

            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = label,
                color = AppTheme.colors.secondary,
                style = AppTheme.typography.contentMini,
            )

            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(space = 4.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                Text(
                    text = price,
                    color = AppTheme.colors.main,
                    style = AppTheme.typography.contentMainBold,
                )

                Text(
                    text = "грн/л",
                    color = AppTheme.colors.secondary,
                    style = AppTheme.typography.contentMini,
                )
            }
        }
    }
}
