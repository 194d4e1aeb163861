/*
 * Builds an InvitationErrorViewCarrier from a fixed message and a close callback, with no subclass
 * needed.
 */
package com.lanvovel.mellevo.ui.invite.invitationdeeplink

inline fun InvitationErrorViewCarrier(
    errorMessage: String?,
    crossinline closeDialog: () -> Unit,
) : InvitationErrorViewCarrier {
    return object : InvitationErrorViewCarrier() {

        override fun closeDialog() {
            closeDialog.invoke()
        }

        override fun getErrorMessage(): String? {
            return errorMessage
        }
    }
}
