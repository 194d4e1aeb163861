/*
 * Shows a modal bottom sheet telling the user there are not enough litres in the wallet to make a
 * transfer, and offers a button to top up. The caller owns visibility: the sheet stays shown while
 * this function is composed, and the caller hides it when either callback fires. Button taps go to
 * onTopUpClick, and swipe or scrim dismissal goes to onDismissRequest. Colours and type styles
 * come from AppTheme, except the badge colour, which is fixed.
 */
package ua.mellevo.feature.wallet.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import mellevo.features.wallet.generated.resources.Res
import mellevo.features.wallet.generated.resources.ic_canister
import ua.mellevo.common.ui.theme.AppTheme

/**
 * Both callbacks are required. The modifier is applied to the sheet itself, not to the inner
 * column.
 */
@Composable
internal fun PurseEmptyModalContent(
    modifier: Modifier = Modifier,
    onTopUpClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Material3 calls onDismissRequest when the user swipes the sheet down or taps outside it.
    // Tapping top-up does not dismiss the sheet, so the caller must stop composing it if it should
    // close.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        containerColor = AppTheme.colors.white,
        content = {
            Column(
                modifier = Modifier
                    .padding(
                        vertical = 8.dp,
                        horizontal = 20.dp,
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Adds to the column's 8.dp top padding, so the badge sits 16.dp below the sheet
                // content's top edge.
                Spacer(Modifier.height(8.dp))

                // An 80.dp circle filled with a hard-coded colour rather than a theme colour.
                Box(
                    modifier = Modifier
                        .size(80.dp)
                        .background(
                            color = Color(0xFF590EB2),
                            shape = CircleShape,
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // align(Alignment.Center) on the child overrides the Box's TopStart alignment,
                    // so the 40.dp icon stays centred. It leaves 20.dp on each side.
                    // contentDescription is null, so screen readers skip the icon and rely on the
                    // texts below.
                    Icon(
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.Center),
                        painter = painterResource(Res.drawable.ic_canister),
                        contentDescription = null,
                        tint = AppTheme.colors.white,
                    )
                }

                Spacer(Modifier.height(24.dp))

                // The headline reads, in Ukrainian, that there are not enough litres for the
                // transfer. fillMaxWidth together with TextAlign.Center keeps wrapped lines
                // centred.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Недостатньо літрів для переказу",
                    color = AppTheme.colors.main,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.headingRegular,
                )

                Spacer(Modifier.height(8.dp))

                // The secondary line asks the user to top up their litre wallet before
                // transferring fuel.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Щоб переказати пальне, спершу поповніть свій літровий гаманець",
                    color = AppTheme.colors.secondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.contentMain,
                )

                Spacer(Modifier.height(24.dp))

                // The button is always enabled, so it always uses the main and white colours. The
                // button label comes from PurseEmptyModalContentSingletons.lambda.
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    onClick = onTopUpClick,
                    enabled = true,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.colors.main,
                        contentColor = AppTheme.colors.white,
                        disabledContainerColor = AppTheme.colors.secondary,
                        disabledContentColor = AppTheme.colors.white,
                    ),
                    content = PurseEmptyModalContentSingletons.lambda
                )

                // Bottom spacing adds to the column's 8.dp bottom padding.
                Spacer(Modifier.height(8.dp))
            }
        },
    )
}
