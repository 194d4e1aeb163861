/*
 * Shows an information screen about purse transfers: a centred top bar with the brand title and a
 * close button, followed by the localized transfer info text. The only interaction is the close
 * icon, which forwards taps to onCloseRequest, so the caller owns dismissal. The composable holds
 * no state, and everything it shows comes from string resources and the theme.
 */
package ua.mellevo.feature.purse.transfer.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.ui.icons.MellevoIcons
import ua.mellevo.common.ui.icons.filled.Close
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.purse_transfer_info
import ua.mellevo.common.ui.localization.purse_transfer_title
import ua.mellevo.common.ui.localization.top_brand_title
import ua.mellevo.common.ui.theme.AppTheme

internal val transferInfoTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.purse_transfer_title),
    )
}

internal val transferInfoCloseIcon: @Composable () -> Unit = {
    Icon(
        imageVector = MellevoIcons.Default.Close,
        contentDescription = "Close",
    )
}

@Composable
fun PurseTransferInfoContent(
    modifier: Modifier = Modifier,
    onCloseRequest: () -> Unit
) {
    Column(modifier = modifier) {
        // Zero window insets stop the app bar from adding status-bar or cutout padding, so it sits
        // flush at the top of this Column wherever that Column is placed.
        CenterAlignedTopAppBar(
            title = {
                Text(
                    text = stringResource(Res.string.top_brand_title),
                    style = AppTheme.typography.header3
                )
            },
            navigationIcon = {
                IconButton(
                    onClick = onCloseRequest
                ) {
                    // Tinted with the secondary theme colour; with a null contentDescription the
                    // icon carries no text of its own for accessibility services.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        tint = AppTheme.colors.secondary
                    )
                }
            },
            windowInsets = WindowInsets(0, 0, 0, 0)
        )

        // Fills the width with 20dp padding on all sides. In the text below, a resource reading
        // "A\nB" is shown as "A", then a blank line, then "B".
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each line break becomes a blank line between paragraphs
            Text(
                text = stringResource(Res.string.purse_transfer_info)
                    .replace("\n", "\n\n"),
                color = AppTheme.colors.secondary,
                style = AppTheme.typography.contentSmall
            )
        }
    }
}
