/*
 * Draws one rounded, light-blue notice row with an info icon followed by the localized purse
 * transfer warning text. The caller's modifier comes first in the chain, so its size and placement
 * constraints wrap the background and padding added here.
 */
package ua.mellevo.feature.purse.transfer.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.ui.icons.MellevoIcons
import ua.mellevo.common.ui.icons.filled.InfoSmall
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.purse_transfer_warning
import ua.mellevo.common.ui.theme.AppTheme

@Composable
internal fun WarningRow(
    modifier: Modifier = Modifier,
) {
    // The background is applied before heightIn and padding, so the tinted shape also covers the
    // padding. The 48dp minimum counts the padding as well, which leaves at least 32dp for the
    // content.
    Row(
        modifier = modifier
            .background(
                color = AppTheme.colors.blueLight,
                shape = MaterialTheme.shapes.medium
            )
            .heightIn(min = 48.dp)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative. Its own rounded background draws
        // a badge behind the white glyph.
        Icon(
            imageVector = MellevoIcons.Default.InfoSmall,
            contentDescription = null,
            modifier = Modifier.background(
                color = AppTheme.colors.main,
                shape = RoundedCornerShape(6.dp)
            ),
            tint = AppTheme.colors.white
        )
        // The text uses the same main color as the icon badge.
        Text(
            text = stringResource(Res.string.purse_transfer_warning),
            color = AppTheme.colors.main,
            style = AppTheme.typography.contentSmall
        )
    }
}
