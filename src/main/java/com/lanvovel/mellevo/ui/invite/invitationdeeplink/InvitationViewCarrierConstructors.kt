/*
 * Builds an anonymous InvitationViewCarrier whose invitation and closeDialog simply forward to the
 * given arguments.
 */
package com.lanvovel.mellevo.ui.invite.invitationdeeplink

import com.lanvovel.mellevo.model.invite.Invitation

internal fun InvitationViewCarrier(
    invitation: Invitation,
    closeDialog: () -> Unit,
): InvitationViewCarrier = object : InvitationViewCarrier() {

    override val invitation: Invitation get() = invitation

    override fun closeDialog() {
        closeDialog()
    }

}
