/*
 * Renders one TransactionItemUiState as an elevated white card. It holds a column of label and
 * value rows, split into three groups by dividers. Labels come from the localization string
 * resources, and each number goes through Number.format before its unit is appended.
 */
package ua.mellevo.feature.transactions.history.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.format.format
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.transaction_receipt_discount_label
import ua.mellevo.common.ui.localization.transaction_receipt_final_price_label
import ua.mellevo.common.ui.localization.transaction_receipt_fuel_label
import ua.mellevo.common.ui.localization.transaction_receipt_fuel_price_label
import ua.mellevo.common.ui.localization.transaction_receipt_fuel_quantity_label
import ua.mellevo.common.ui.localization.transaction_receipt_title_template
import ua.mellevo.common.ui.theme.AppTheme
import ua.mellevo.feature.transactions.history.TransactionItemUiState

/**
 * The receipt of one transaction: its number and time, the fuel, quantity and price, the discount
 * and the final price; laid out like the refill receipt.
 */
@Composable
internal fun TransactionReceiptCard(
    modifier: Modifier = Modifier,
    item: TransactionItemUiState,
) {
    // The container colour is set to white explicitly instead of the default elevated card colour,
    // and an 8 dp elevation gives the card its shadow.
    ElevatedCard(
        modifier = modifier,
        colors = CardDefaults.elevatedCardColors(containerColor = AppTheme.colors.white),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 8.dp),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The title template takes item.id as its one argument; the value joins item.date and
            // item.time with a space.
            ReceiptRow(
                label = stringResource(Res.string.transaction_receipt_title_template, item.id),
                value = "${item.date} ${item.time}",
            )
            HorizontalDivider()
            ReceiptRow(stringResource(Res.string.transaction_receipt_fuel_label), item.label)
            // abs drops the sign of the quantity, so -12.5 and 12.5 both show as "12,5 л" where
            // the decimal separator is a comma.
            ReceiptRow(stringResource(Res.string.transaction_receipt_fuel_quantity_label), "${abs(item.quantity).format()} л")
            // Price, discount and final price keep their sign and get the hryvnia suffix; format
            // rounds each to two decimals, so 40.456 shows as "40,46 грн".
            ReceiptRow(stringResource(Res.string.transaction_receipt_fuel_price_label), "${item.price.format()} грн")
            HorizontalDivider()
            ReceiptRow(stringResource(Res.string.transaction_receipt_discount_label), "${item.discount.format()} грн")
            ReceiptRow(stringResource(Res.string.transaction_receipt_final_price_label), "${item.finalPrice.format()} грн")
        }
    }
}

@Composable
private fun ReceiptRow(label: String, value: String) {
    // SpaceBetween keeps the label at the start and the value at the end of the full-width row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = label, color = AppTheme.colors.secondary, style = AppTheme.typography.contentMini)
        Text(text = value, color = AppTheme.colors.main, style = AppTheme.typography.contentMiniBold)
    }
}
