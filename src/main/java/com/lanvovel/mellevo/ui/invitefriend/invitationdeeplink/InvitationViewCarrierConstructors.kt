/*
 * Creates an InvitationViewCarrier that always shows the given invitation and forwards closeDialog
 * to the supplied lambda.
 */
package com.lanvovel.mellevo.ui.invitefriend.invitationdeeplink

import com.lanvovel.mellevo.model.invite.Invitation

fun InvitationViewCarrier(
    invitation: Invitation,
    closeDialog: () -> Unit,
) = object : InvitationViewCarrier() {
    override fun getInvitation(): Invitation = invitation
    override fun closeDialog() = closeDialog.invoke()
}
