package ua.mellevo.feature.purse.transfer.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.purse_transfer_friend_invite_button

/**
 * RowScope receiver fits a button content slot; the string resolves during composition, so it
 * follows locale changes.
 */
internal val inviteFriendButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(Res.string.purse_transfer_friend_invite_button),
    )
}
