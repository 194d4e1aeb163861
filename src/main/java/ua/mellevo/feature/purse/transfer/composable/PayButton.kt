/*
 * Draws the full-width transfer button in one of two modes chosen by isPrimary. The mode picks the
 * ripple configuration, the colour set and which callback a tap runs: onClick in primary mode,
 * onSecondaryClick otherwise. A secondary button given no onSecondaryClick therefore does nothing
 * on tap. The label is the shared payButtonLabel lambda.
 */
package ua.mellevo.feature.purse.transfer.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.purse_transfer_action_transfer
import ua.mellevo.common.ui.theme.AppTheme

internal val payButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(Res.string.purse_transfer_action_transfer),
    )
}

@Composable
fun PayButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onSecondaryClick: (() -> Unit)? = null,
    isPrimary: Boolean = true,
) {
    // Primary mode keeps whatever ripple configuration an ancestor provides, while secondary mode
    // provides a fresh default RippleConfiguration for this subtree, replacing any inherited one.
    val configuration = if (isPrimary) LocalRippleConfiguration.current else RippleConfiguration()
    CompositionLocalProvider(LocalRippleConfiguration provides configuration) {
        // Only the primary set defines disabled colours; the secondary set uses the secondary
        // theme colour as its normal container.
        val colors = if (isPrimary) {
            ButtonDefaults.buttonColors(
                containerColor = AppTheme.colors.main,
                contentColor = AppTheme.colors.white,
                disabledContainerColor = AppTheme.colors.secondary,
                disabledContentColor = AppTheme.colors.white,
            )
        } else {
            ButtonDefaults.buttonColors(
                containerColor = AppTheme.colors.secondary,
                contentColor = AppTheme.colors.white,
            )
        }
        // The horizontal padding comes after fillMaxWidth and height, so the visible button is
        // inset 20dp on each side inside its full-width, 50dp-tall slot.
        Button(
            modifier = modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 20.dp),
            onClick = {
                if (isPrimary) {
                    onClick()
                } else {
                    onSecondaryClick?.invoke()
                }
            },
            colors = colors,
            shape = RoundedCornerShape(12.dp),
            content = payButtonLabel,
        )
    }
}
