/*
 * Renders the receipt screen that follows a completed litre transfer, inside a Scaffold whose top
 * bar is the shared transferCompleteTitle lambda. Every value arrives as a parameter, and the
 * status line is always the success string. The screen therefore only displays what the caller
 * passes and reports a single event, the bottom button tap, through onBack. The content is one
 * Column: order and status row, divider, fuel and quantity row, recipient label, name and phone,
 * then a weighted spacer that pushes the button down.
 */
package ua.mellevo.feature.purse.transfer.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.format.format
import ua.mellevo.common.ui.components.AppTopBar
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.purse_refill_receipt_order_template
import ua.mellevo.common.ui.localization.purse_transfer_check_recipient
import ua.mellevo.common.ui.localization.purse_transfer_check_status_success
import ua.mellevo.common.ui.localization.purse_transfer_check_title
import ua.mellevo.common.ui.theme.AppTheme

/**
 * Passes only a title to AppTopBar; the string lookup runs each time the Scaffold composes its top
 * bar.
 */
internal val transferCompleteTitle: @Composable () -> Unit = {
    AppTopBar(title = stringResource(Res.string.purse_transfer_check_title))
}

/**
 * The RowScope receiver matches Button's content slot; the text is a literal string styled with
 * contentMain.
 */
internal val transferCompleteButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "На головну",
        style = AppTheme.typography.contentMain,
    )
}

/**
 * The check shown once litres are transferred: the transfer number and status, the fuel and
 * quantity, the recipient; the button leaves through onBack.
 */
@Composable
fun TransferCompleteContent(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    orderNumber: Long,
    fuelName: String,
    quantity: Double,
    recipientName: String,
    recipientPhoneNumber: String,
) {
    // scaffoldPadding is applied first so the content clears the top bar. fillMaxSize then gives
    // the weighted Spacer spare height to take, and the last padding insets the content by 20dp
    // sideways and 12dp vertically.
    Scaffold(
        modifier = modifier,
        topBar = transferCompleteTitle,
        containerColor = AppTheme.colors.white,
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier
                .padding(scaffoldPadding)
                .fillMaxSize()
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // SpaceBetween pins the order number to the left edge and the status to the right
            // edge.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // orderNumber is passed as the format argument of the receipt order template taken
                // from the refill strings.
                Text(
                    text = stringResource(Res.string.purse_refill_receipt_order_template, orderNumber),
                    color = AppTheme.colors.main,
                    style = AppTheme.typography.contentMainBold,
                )
                Text(
                    text = stringResource(Res.string.purse_transfer_check_status_success),
                    color = AppTheme.colors.green,
                    style = AppTheme.typography.contentMiniBold,
                )
            }
            HorizontalDivider()
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = fuelName, color = AppTheme.colors.main, style = AppTheme.typography.contentMain)
                // The litre suffix is appended after quantity.format(), separated by a space.
                Text(text = "${quantity.format()} л", color = AppTheme.colors.main, style = AppTheme.typography.contentMainBold)
            }
            Text(
                text = stringResource(Res.string.purse_transfer_check_recipient),
                color = AppTheme.colors.secondary,
                style = AppTheme.typography.contentMini,
            )
            Text(text = recipientName, color = AppTheme.colors.main, style = AppTheme.typography.contentMain)
            Text(text = recipientPhoneNumber, color = AppTheme.colors.main, style = AppTheme.typography.contentMain)
            // Takes all the height left after the fixed rows, so the button sits at the bottom;
            // spacedBy still adds 12dp on both sides of this Spacer.
            Spacer(modifier = Modifier.weight(1f))
            Button(
                onClick = onBack,
                modifier = Modifier.fillMaxWidth().height(50.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppTheme.colors.main,
                    contentColor = AppTheme.colors.white,
                ),
                content = transferCompleteButtonLabel,
            )
        }
    }
}
