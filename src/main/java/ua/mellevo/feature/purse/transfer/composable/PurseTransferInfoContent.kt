package ua.mellevo.feature.purse.transfer.composable

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.ui.icons.MellevoIcons
import ua.mellevo.common.ui.icons.filled.close
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.purse_transfer_title

/**
 * No receiver, so it fits a plain title slot; the text resolves during composition.
 */
internal val transferInfoTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.purse_transfer_title),
    )
}

/**
 * Draws the icon only, with no click handling, so the host slot supplies the close action.
 */
internal val transferInfoCloseIcon: @Composable () -> Unit = {
    Icon(
        imageVector = MellevoIcons.default.close,
        contentDescription = "Close",
    )
}
