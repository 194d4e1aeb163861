/*
 * Builds an invitation panel for the purse transfer: a round badge with a contact-add icon, a
 * title, a body text and a full-width button. InviteFriendModal stacks these from top to bottom in
 * a centred Column. The button's text comes from inviteFriendButtonLabel, a composable lambda held
 * in a top-level value so it can be passed straight into Button's content parameter. The modal
 * keeps no state of its own, and the caller decides through onInviteClick what a tap does.
 */
package ua.mellevo.feature.purse.transfer.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.ui.icons.MellevoIcons
import ua.mellevo.common.ui.icons.filled.ContactAdd
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.purse_transfer_friend_invite_body
import ua.mellevo.common.ui.localization.purse_transfer_friend_invite_button
import ua.mellevo.common.ui.localization.purse_transfer_friend_invite_title
import ua.mellevo.common.ui.theme.AppTheme

/**
 * Declared with a RowScope receiver because Button lays out its content in a Row; being internal
 * keeps it within the module.
 */
internal val inviteFriendButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(Res.string.purse_transfer_friend_invite_button),
    )
}

@Composable
fun InviteFriendModal(
    modifier: Modifier = Modifier,
    onInviteClick: () -> Unit,
) {
    // The two padding calls give 20dp on the left, right and bottom and nothing on top, applied
    // after whatever the caller's modifier already sets.
    Column(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An 80dp circle filled with a fixed colour literal rather than an AppTheme colour; the
        // 40dp icon centred inside leaves a 20dp ring on every side.
        Box(
            Modifier
                .size(80.dp)
                .background(
                    Color(0xFF590EB2),
                    CircleShape,
                ),
        ) {
            Image(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(40.dp),
                imageVector = MellevoIcons.Default.ContactAdd,
                contentDescription = null,
            )
        }
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(Res.string.purse_transfer_friend_invite_title),
            color = AppTheme.colors.main,
            style = AppTheme.typography.headingRegular,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(Res.string.purse_transfer_friend_invite_body),
            color = AppTheme.colors.secondary,
            style = AppTheme.typography.contentMain,
        )
        Spacer(Modifier.height(24.dp))
        // heightIn sets only a minimum, so the button is at least 50dp tall but can grow if the
        // label needs more room.
        Button(
            onClick = onInviteClick,
            shape = RoundedCornerShape(12.dp),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(
                    min = 50.dp,
                ),
            content = inviteFriendButtonLabel,
        )
    }
}
