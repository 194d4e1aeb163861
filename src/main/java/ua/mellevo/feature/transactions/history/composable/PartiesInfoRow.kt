/*
 * Shows a fixed informational banner: a small info icon next to a localized explanation, on a
 * light blue rounded background. It takes no data except an optional modifier, so every call
 * renders the same content.
 */
package ua.mellevo.feature.transactions.history.composable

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
import ua.mellevo.common.ui.localization.transactions_parties_reason
import ua.mellevo.common.ui.theme.AppTheme

@Composable
internal fun PartiesInfoRow(modifier: Modifier = Modifier) {
    // Background is applied before padding, so the colour fills the padded area too; heightIn
    // keeps the banner at least 48 dp tall even when the text fits on one short line.
    Row(
        modifier =
            modifier
                .background(
                    color = AppTheme.colors.blueLight,
                    shape = MaterialTheme.shapes.medium,
                ).heightIn(min = 48.dp)
                .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, so contentDescription is null and screen readers announce only
        // the text; it is tinted white over its own rounded background in the main colour.
        Icon(
            imageVector = MellevoIcons.Default.InfoSmall,
            contentDescription = null,
            modifier =
                Modifier.background(
                    color = AppTheme.colors.main,
                    shape = RoundedCornerShape(6.dp),
                ),
            tint = AppTheme.colors.white,
        )
        // The text comes from the shared string resources, so it follows the current locale rather
        // than being hard-coded.
        Text(
            text = stringResource(Res.string.transactions_parties_reason),
            color = AppTheme.colors.main,
            style = AppTheme.typography.contentSmall,
        )
    }
}
