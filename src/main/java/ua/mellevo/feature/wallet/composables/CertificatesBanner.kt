/*
 * Draws a tappable card banner with a leading icon, a localized label and a trailing arrow, and
 * passes taps to the caller's onClick. The caller's modifier goes only on the Card, so size and
 * placement are set by the caller, while the padding and spacing inside the row are fixed here.
 */
package ua.mellevo.feature.wallet.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ua.mellevo.common.ui.icons.AppIcon
import ua.mellevo.common.ui.components.Icon
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.wallet_certificates_banner_name
import ua.mellevo.common.ui.theme.AppTheme

@Composable
fun CertificatesBanner(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFF000000),
            contentColor = AppTheme.colors.white,
        ),
    ) {
        Row(
            modifier = Modifier.padding(all = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(AppIcon.Flash.Prepare, tint = AppTheme.colors.white)
            // This spacer and the one after the label have equal weight, so they split the
            // leftover row width evenly and keep the label centered between the icons.
            Spacer(Modifier.width(16.dp).weight(1f))
            Text(
                style = AppTheme.typography.callout,
                text = stringResource(Res.string.wallet_certificates_banner_name),
            )
            Spacer(Modifier.width(16.dp).weight(1f))
            Icon(AppIcon.Navigation.Next, tint = AppTheme.colors.white)
        }
    }
}
