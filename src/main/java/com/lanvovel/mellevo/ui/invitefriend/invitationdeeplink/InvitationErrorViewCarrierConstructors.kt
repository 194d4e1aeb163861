/*
 * Adapts a nullable error message and a close lambda into an InvitationErrorViewCarrier by
 * forwarding its overrides to them.
 */
package com.lanvovel.mellevo.ui.invitefriend.invitationdeeplink

fun InvitationErrorViewCarrier(
    errorMessage: String?,
    closeDialog: () -> Unit,
) = object : InvitationErrorViewCarrier() {
    override val errorMessage: String? get() = errorMessage
    override fun closeDialog() = closeDialog.invoke()
}
