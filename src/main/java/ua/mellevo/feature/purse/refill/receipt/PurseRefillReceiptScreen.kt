/*
 * Renders a read-only receipt for a purse refill and offers one button back to the main screen.
 * PurseRefillReceiptScreen reads the arguments through its provider, multiplies args.discount by
 * args.quantity, and passes plain values to Content. Content lays out a card with an order header,
 * a three-column row built from FuelInfoCell, and then the discount and final-amount rows. The
 * button shares the same Box as the card and is drawn over its bottom edge. Across compositions,
 * the only thing kept is the remembered provider lambda.
 */
package ua.mellevo.feature.purse.refill.receipt

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.format.format
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.purse_refill_receipt_order_template
import ua.mellevo.common.ui.localization.purse_refill_receipt_status_paid
import ua.mellevo.common.ui.localization.transaction_receipt_discount_label
import ua.mellevo.common.ui.localization.transaction_receipt_final_price_label
import ua.mellevo.common.ui.localization.transaction_receipt_fuel_label
import ua.mellevo.common.ui.localization.transaction_receipt_fuel_price_label
import ua.mellevo.common.ui.localization.transaction_receipt_fuel_quantity_label
import ua.mellevo.common.ui.theme.AppTheme

/**
 * This is the entry point. The caller supplies the arguments as a lambda, so they are read only
 * when the screen composes, and navigation is left entirely to onNavigateToMain.
 */
@Composable
fun PurseRefillReceiptScreen(
    onNavigateToMain: () -> Unit,
    argsProvider: () -> PurseRefillReceiptArgs,
) {
    // Only the provider lambda is remembered; the lazy wrapper is rebuilt on each composition
    val args by lazy(remember(argsProvider) { { argsProvider() } })

    // The first read of args, orderNumber, runs the provider, and the later reads in this call
    // reuse that value, so the provider runs once per composition. The discount is passed already
    // multiplied: args.discount 0.5 with quantity 20.0 arrives here as 10.0, and every discount
    // figure in Content uses that total.
    Content(
        onNavigateToMain = onNavigateToMain,
        orderNumber = args.orderNumber,
        purseName = args.purseName,
        quantity = args.quantity,
        amount = args.amount,
        discount = args.discount * args.quantity,
        finalAmount = args.finalAmount,
    )
}

/**
 * This function only lays out precomputed values. Its only arithmetic is adding discount back onto
 * amount for the price cell.
 */
@Composable
private fun Content(
    onNavigateToMain: () -> Unit,
    orderNumber: Long,
    purseName: String,
    quantity: Double,
    amount: Double,
    discount: Double,
    finalAmount: Double,
) {
    // receiptTopBar is passed in as a value rather than built here, and scaffoldPadding keeps the
    // Box clear of it.
    Scaffold(
        topBar = receiptTopBar,
    ) { scaffoldPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(scaffoldPadding),
        ) {
            // The 120 dp bottom padding reserves space under the card for the button. The button
            // is placed later in the same Box at BottomCenter, so it covers whatever reaches that
            // area.
            ElevatedCard(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(
                        top = 12.dp,
                        bottom = 120.dp,
                    ),
                colors = CardDefaults.elevatedCardColors(
                    containerColor = AppTheme.colors.white,
                ),
                elevation = CardDefaults.elevatedCardElevation(defaultElevation = 8.dp),
            ) {
                // The 16 dp inner padding applies both to the header row and to the details block
                // below it.
                Column(
                    modifier = Modifier
                        .background(color = AppTheme.colors.white)
                        .padding(16.dp),
                ) {
                    // SpaceBetween pushes the order label to the start and the status to the end
                    // of the card width.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // orderNumber is passed as the format argument of the localized template,
                        // so its placement and surrounding wording come from the string resource.
                        Text(
                            text = stringResource(Res.string.purse_refill_receipt_order_template, orderNumber),
                            color = AppTheme.colors.main,
                            style = AppTheme.typography.contentMainBold,
                        )

                        // The status is fixed: the paid label always appears in green, with no
                        // branch on any argument.
                        Text(
                            text = stringResource(Res.string.purse_refill_receipt_status_paid),
                            color = AppTheme.colors.green,
                            style = AppTheme.typography.contentMiniBold,
                        )
                    }

                    Spacer(Modifier.height(16.dp))

                    // Every Text in this block that sets no style or color of its own inherits
                    // contentMini and the main color. Only the labels and the bold final amount
                    // override these.
                    CompositionLocalProvider(
                        LocalTextStyle provides AppTheme.typography.contentMini,
                        LocalContentColor provides AppTheme.colors.main,
                    ) {
                        // The spacedBy value of 12 dp puts equal gaps between the three-column
                        // row, the divider and the two summary rows.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            // Each cell takes weight 1f, so the row splits into three equal widths
                            // whatever the text length. The first cell is aligned to the start and
                            // the other two to the end.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // The purse name fills the first column and wraps within its third
                                // of the width.
                                FuelInfoCell(
                                    modifier = Modifier.weight(1f),
                                    label = stringResource(Res.string.transaction_receipt_fuel_label),
                                    value = purseName,
                                )
                                // quantity is shown as given, through the shared format extension.
                                FuelInfoCell(
                                    modifier = Modifier.weight(1f),
                                    label = stringResource(Res.string.transaction_receipt_fuel_quantity_label),
                                    value = quantity.format(),
                                    horizontal = Alignment.End,
                                )
                                // This cell adds the total discount back onto amount. For example,
                                // an amount of 490.0 with a total discount of 10.0 shows 500.0
                                // formatted, followed by the fixed currency suffix written in
                                // code.
                                FuelInfoCell(
                                    modifier = Modifier.weight(1f),
                                    label = stringResource(Res.string.transaction_receipt_fuel_price_label),
                                    value = "${(amount + discount).format()} грн",
                                    horizontal = Alignment.End,
                                )
                            }

                            // The divider separates the three-column row from the summary rows
                            // below it.
                            HorizontalDivider()

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // Like the cell labels, this label uses the secondary color to set
                                // it apart from its value.
                                Text(
                                    text = stringResource(Res.string.transaction_receipt_discount_label),
                                    color = AppTheme.colors.secondary,
                                )

                                // This shows the total discount computed in
                                // PurseRefillReceiptScreen, not the raw args.discount.
                                Text(
                                    text = "${discount.format()} грн",
                                )
                            }

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // The final-price row mirrors the discount row, with the label at
                                // the start and the value at the end.
                                Text(
                                    text = stringResource(Res.string.transaction_receipt_final_price_label),
                                    color = AppTheme.colors.secondary,
                                )

                                // finalAmount comes straight from the arguments and is not
                                // recomputed here. Nothing checks that it matches the price minus
                                // the discount.
                                Text(
                                    text = "${finalAmount.format()} грн",
                                    style = AppTheme.typography.contentMiniBold,
                                )
                            }
                        }
                    }
                }
            }

            // The button is declared after the card, so it draws on top of it. BottomCenter pins
            // it to the bottom of the padded Box, and heightIn keeps it at least 50 dp tall. Its
            // label comes from toMainButtonContent.
            Button(
                onClick = onNavigateToMain,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 8.dp)
                    .align(Alignment.BottomCenter)
                    .heightIn(min = 50.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppTheme.colors.main,
                    contentColor = AppTheme.colors.white,
                ),
                content = toMainButtonContent,
            )
        }
    }
}

/**
 * This is a label-over-value cell. The caller's modifier carries the weight, and horizontal aligns
 * both lines within the cell's width.
 */
@Composable
private fun FuelInfoCell(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    horizontal: Alignment.Horizontal = Alignment.Start
) {
    // The 12 dp spacing matches the gap between rows in the surrounding column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = horizontal,
    ) {
        // The label sets only the secondary color; its text style comes from the
        // CompositionLocalProvider around the caller.
        Text(
            text = label,
            color = AppTheme.colors.secondary,
        )

        // The value takes both its style and its color from the surrounding composition locals.
        Text(
            text = value,
        )
    }
}
