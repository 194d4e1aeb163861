/*
 * Draws one selectable fuel-price card with a logo, a label and a price followed by a fixed
 * per-litre unit. The caller owns the selection state: tapping an unselected card calls onSelect,
 * and the caller passes selected back in to restyle the card.
 */
package ua.mellevo.feature.purse.transfer.composable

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ua.mellevo.common.ui.icons.fuel.composable.FuelLogo
import ua.mellevo.common.ui.theme.AppTheme

@Composable
fun PursePriceCell(
    modifier: Modifier = Modifier,
    onSelect: () -> Unit,
    selected: Boolean,
    fuelLogoUrl: String?,
    fuelId: () -> Long,
    label: String,
    price: String,
) {
    // A selected card is disabled, so tapping it again does nothing. Its disabledElevation of 4dp
    // keeps it raised, while unselected cards sit flat and lift to 8dp only while pressed. zIndex
    // 1 draws the selected card's shadow above its neighbours.
    ElevatedCard(
        modifier = modifier.zIndex(if (selected) 1f else 0f),
        onClick = onSelect,
        enabled = !selected,
        colors = CardDefaults.elevatedCardColors(
            containerColor = AppTheme.colors.white,
        ),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 0.dp,
            pressedElevation = 8.dp,
            disabledElevation = 4.dp,
        ),
    ) {
        // The 101dp minimum width keeps cells with short labels or prices from shrinking below
        // that size.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .widthIn(min = 101.dp)
                .background(color = AppTheme.colors.white)
                .padding(all = 12.dp),
        ) {
            FuelLogo(
                Modifier.padding(top = 12.dp),
                fuelLogoUrl,
                fuelId,
            )
            Text(
                text = label,
                style = AppTheme.typography.contentMini,
                color = AppTheme.colors.secondary,
                modifier = Modifier.padding(top = 8.dp),
            )
            // Bottom alignment lines the smaller unit text up with the bottom of the larger bold
            // price.
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Bottom,
                modifier = Modifier.padding(top = 4.dp),
            ) {
                Text(
                    text = price,
                    style = AppTheme.typography.contentMainBold,
                    color = AppTheme.colors.main,
                )
                // The unit text is fixed, so price should be passed as the bare amount without a
                // unit.
                Text(
                    text = "грн/л",
                    style = AppTheme.typography.contentMini,
                    color = AppTheme.colors.secondary,
                )
            }
        }
    }
}
