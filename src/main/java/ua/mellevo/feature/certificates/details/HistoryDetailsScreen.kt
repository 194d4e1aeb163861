/*
 * Shows the details of one certificate purchase as a card over a full-screen tap-to-dismiss
 * background. The screen gets its view model from Koin and only reads its state: the date and
 * time, title, quantity, amount and recipient email. No view model method is called here. The
 * three actions go to the caller through the dismiss, repeat-purchase and resend callbacks. The
 * card is laid out top to bottom as a header, an item row, a computed total, the email and two
 * buttons, with dividers between the rows.
 */
package ua.mellevo.feature.certificates.details

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import ua.mellevo.common.format.formatAmount
import ua.mellevo.common.ui.theme.AppTheme

/** Details of a certificate purchase, with repeat-purchase and resend actions. */
@Composable
fun HistoryDetailsScreen(
    onRequestDismiss: () -> Unit,
    onRepeatPurchase: () -> Unit,
    onResend: () -> Unit,
) {
    // koinViewModel scopes the instance to the current ViewModelStoreOwner, so recompositions
    // reuse the same view model instead of creating a new one.
    val viewModel: HistoryDetailsViewModel = koinViewModel()
    // Collection pauses while the lifecycle is below STARTED. Each new state value recomposes
    // every Text below that reads it.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Tapping outside the card dismisses the screen
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = { onRequestDismiss() },
            ),
    ) {
        // The top padding of 100dp pushes the card down from the top of the Box. The horizontal
        // padding keeps the card from touching the screen edges. Card content is a ColumnScope, so
        // the rows and buttons below stack vertically in the order written.
        Card(
            // Swallows taps so they don't reach the dismissing background
            modifier = Modifier
                .padding(top = 100.dp)
                .padding(horizontal = 20.dp)
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = {},
                ),
            colors = CardDefaults.cardColors(containerColor = AppTheme.colors.white),
        ) {
            // The order text has weight 1f, so it takes all the width the date column does not
            // need. This pushes the date and time to the right edge.
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Order #19998",
                    modifier = Modifier.weight(1f),
                    style = AppTheme.typography.contentMainBold,
                )
                Column(
                    horizontalAlignment = Alignment.End,
                ) {
                    // substringBefore(';') returns the whole string when it has no ';'. For "A; B"
                    // this line shows "A".
                    Text(
                        text = state.dateTime.substringBefore(';'),
                        style = AppTheme.typography.contentMini,
                        color = AppTheme.colors.secondary,
                    )
                    // The delimiter here is "; " with the space. For "A; B" this line shows "B".
                    // If the string has no "; ", substringAfter returns it whole, so this line
                    // repeats the full value.
                    Text(
                        text = state.dateTime.substringAfter("; "),
                        style = AppTheme.typography.contentMini,
                        color = AppTheme.colors.secondary,
                    )
                }
            }
            HorizontalDivider()
            // The three columns below each have weight 1f, so each takes one third of the row
            // width, whatever the length of its text.
            Row(
                modifier = Modifier.padding(vertical = 12.dp, horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The label and value stay 12dp apart. The fillMaxWidth texts left-align within
                // the first third.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = "Certificate",
                        modifier = Modifier.fillMaxWidth(),
                        style = AppTheme.typography.contentMini,
                        color = AppTheme.colors.secondary,
                    )
                    Text(
                        text = state.title,
                        modifier = Modifier.fillMaxWidth(),
                        style = AppTheme.typography.contentMini,
                        color = AppTheme.colors.main,
                    )
                }
                // The column alignment is Start, but its texts fill the column width and use
                // TextAlign.End. This right-aligns the quantity within the middle third.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = "Quantity",
                        modifier = Modifier.fillMaxWidth(),
                        style = AppTheme.typography.contentMini,
                        color = AppTheme.colors.secondary,
                        textAlign = TextAlign.End,
                    )
                    Text(
                        text = state.quantity.toString(),
                        modifier = Modifier.fillMaxWidth(),
                        style = AppTheme.typography.contentMini,
                        color = AppTheme.colors.main,
                        textAlign = TextAlign.End,
                    )
                }
                // The texts here use the same fillMaxWidth plus TextAlign.End pattern, so the
                // label and amount sit flush with the card's right padding.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = "Amount",
                        modifier = Modifier.fillMaxWidth(),
                        style = AppTheme.typography.contentMini,
                        color = AppTheme.colors.secondary,
                        textAlign = TextAlign.End,
                    )
                    // This shows the per-unit amount from state, passed through formatAmount with
                    // the currency suffix added after it.
                    Text(
                        text = "${formatAmount(state.amount)} грн",
                        modifier = Modifier.fillMaxWidth(),
                        style = AppTheme.typography.contentMini,
                        color = AppTheme.colors.main,
                        textAlign = TextAlign.End,
                    )
                }
            }
            HorizontalDivider()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp, horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = "Price",
                    modifier = Modifier.weight(1f),
                    style = AppTheme.typography.contentMini,
                    color = AppTheme.colors.secondary,
                )
                // The total is not taken from state. It is computed on every recomposition as
                // quantity times amount, then formatted. For example, quantity 3 and amount 250
                // give formatAmount(750) followed by the suffix.
                Text(
                    text = "${formatAmount(state.quantity * state.amount)} грн",
                    style = AppTheme.typography.contentMiniBold,
                    color = AppTheme.colors.main,
                )
            }
            HorizontalDivider()
            // Like the Price row, the label has weight 1f, so the email value keeps its natural
            // width at the right. A long address squeezes the label instead of wrapping the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp, horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = "Email",
                    modifier = Modifier.weight(1f),
                    style = AppTheme.typography.contentMini,
                    color = AppTheme.colors.secondary,
                )
                Text(
                    text = state.recipientEmail,
                    style = AppTheme.typography.contentMini,
                    color = AppTheme.colors.main,
                )
            }

            // Material 3 buttons normally reserve a minimum touch target of 48dp. Providing 0.dp
            // removes that minimum, so heightIn(min = 26.dp) below can actually make the buttons
            // that short.
            CompositionLocalProvider(
                LocalMinimumInteractiveComponentSize provides 0.dp,
            ) {
                // This is the filled button: main colour background and white text. It spans the
                // card width minus 16dp on each side and sits directly under the email row with no
                // extra top spacing.
                Button(
                    onClick = { onRepeatPurchase() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .heightIn(min = 26.dp),
                    shape = RoundedCornerShape(6.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.colors.main,
                        contentColor = AppTheme.colors.white,
                    ),
                ) {
                    Text(
                        text = "Repeat Purchase",
                        style = AppTheme.typography.contentMain,
                    )
                }

                // The Spacer is the only gap between the two buttons, because neither button has
                // vertical padding toward the other.
                Spacer(Modifier.height(10.dp))

                // A transparent container with a 2dp border in the main colour gives this button
                // an outlined look. The bottom padding of 16dp is the only space between this last
                // button and the bottom edge of the card.
                Button(
                    onClick = { onResend() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp)
                        .heightIn(min = 26.dp),
                    shape = RoundedCornerShape(6.dp),
                    border = BorderStroke(2.dp, AppTheme.colors.main),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        contentColor = AppTheme.colors.main,
                    ),
                ) {
                    // The label is long enough to wrap on narrow widths. Centring keeps the
                    // wrapped lines balanced inside the button, and the button grows past its 26dp
                    // minimum to fit them.
                    Text(
                        text = "Re-send the certificate to someone else",
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.contentMain,
                    )
                }
            }
        }
    }
}
