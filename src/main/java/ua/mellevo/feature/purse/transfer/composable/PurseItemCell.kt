/*
 * Draws one selectable purse cell: a fuel logo, a label and a quantity followed by a fixed unit
 * suffix. Selection state drives three things together: the card's click is disabled, it gets a
 * raised shadow and it is drawn above its siblings.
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

/**
 * The quantity arrives as a ready-made string and is not formatted here; fuelName and the fuelId
 * lambda are passed to FuelLogo as they are.
 */
@Composable
internal fun PurseItemCell(
    modifier: Modifier = Modifier,
    onSelect: () -> Unit,
    isSelected: Boolean,
    fuelName: String?,
    fuelId: () -> Long,
    label: String,
    quantity: String,
) {
    ElevatedCard(
        modifier = modifier
            .zIndex(
                when {
                    // The selected cell draws above its neighbours (1f against 0f), so its raised
                    // shadow is not hidden by the cells beside it.
                    isSelected -> 1f
                    else -> 0f
                },
            ),
        onClick = onSelect,
        enabled = !isSelected,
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
        // The 101.dp minimum keeps narrow cells from shrinking below that width when the label or
        // quantity is short.
        Column(
            modifier = Modifier
                .widthIn(min = 101.dp)
                .background(AppTheme.colors.white)
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            FuelLogo(
                modifier = Modifier.padding(top = 12.dp),
                model = fuelName,
                fuelId = fuelId,
            )

            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = label,
                color = AppTheme.colors.secondary,
                style = AppTheme.typography.contentMini,
            )

            // Bottom alignment keeps the small unit text on the same bottom line as the larger
            // bold quantity.
            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                Text(
                    text = quantity,
                    color = AppTheme.colors.main,
                    style = AppTheme.typography.contentMainBold,
                )
                Text(
                    text = "л",
                    color = AppTheme.colors.secondary,
                    style = AppTheme.typography.contentMini,
                )
            }
        }
    }
}
