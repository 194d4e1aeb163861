/*
 * Renders one transaction history entry as a clickable row with a fuel logo, a left column holding
 * the label and time, and a right-aligned column holding the signed litre quantity and the price.
 * The first overload turns a TransactionItemUiState into display strings and a sign flag, then
 * passes them to the second, which only lays them out.
 */
package ua.mellevo.feature.transactions.history.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import ua.mellevo.common.format.format
import ua.mellevo.common.ui.icons.fuel.composable.FuelLogo
import ua.mellevo.common.ui.theme.AppTheme
import ua.mellevo.feature.transactions.history.TransactionItemUiState

/**
 * Splits the quantity into magnitude and sign. For -12.5, abs gives 12.5 to format and isNegative
 * is true, so the row shows "-" in red. Zero shows "+" in green, since 0.0 < 0.0 is false.
 */
@Composable
fun TransactionRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    item: TransactionItemUiState,
) {
    TransactionRow(
        modifier = modifier,
        onClick = onClick,
        label = item.label,
        fuelId = { item.fuelId },
        fuelLogoUrl = item.fuelLogoUrl,
        time = item.time,
        quantity = abs(item.quantity).format(),
        isNegative = item.quantity < 0.0,
        price = item.finalPrice.format(),
    )
}

@Composable
fun TransactionRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    label: String,
    fuelId: () -> Long,
    fuelLogoUrl: String?,
    time: String,
    quantity: String,
    isNegative: Boolean,
    price: String,
) {
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Because fuelId is a lambda, the id is read only when FuelLogo invokes it.
        FuelLogo(fuelId = fuelId, model = fuelLogoUrl)

        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
        ) {
            Text(
                text = label,
                color = AppTheme.colors.main,
                style = AppTheme.typography.contentMain,
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = time,
                color = AppTheme.colors.secondary,
                style = AppTheme.typography.contentMini,
            )
        }

        Column(
            modifier = Modifier.fillMaxHeight(),
            horizontalAlignment = Alignment.End,
        ) {
            // The sign comes from isNegative, because the first overload passes quantity already
            // non-negative.
            Text(
                text = "${if (isNegative) '-' else '+'} $quantity л",
                color = if (isNegative) AppTheme.colors.red else AppTheme.colors.green,
                style = AppTheme.typography.contentMain,
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = "$price грн",
                color = AppTheme.colors.secondary,
                style = AppTheme.typography.contentMini,
            )
        }
    }
}
