/*
 * Holds one composable lambda at file level that draws a close icon with a fixed accessibility
 * description, created once rather than per call.
 */
package ua.mellevo.feature.purse.refill.info

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import ua.mellevo.common.ui.icons.MellevoIcons
import ua.mellevo.common.ui.icons.filled.Close

internal val navigateUpIcon = @Composable {
    Icon(
        imageVector = MellevoIcons.Default.Close,
        contentDescription = "Navigate Up",
    )
}
