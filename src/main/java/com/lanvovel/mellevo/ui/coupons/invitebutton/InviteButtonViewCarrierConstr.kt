/*
 * Adapts a plain lambda into an InviteButtonViewCarrier, so a button click invokes the given
 * callback.
 */
package com.lanvovel.mellevo.ui.coupons.invitebutton

fun InviteButtonViewCarrier(
    goToInviteFriend: () -> Unit,
): InviteButtonViewCarrier {

    /* ----------------------------- Event ----------------------------- */

    return object : InviteButtonViewCarrier() {

        override fun goToInviteFriend() = goToInviteFriend.invoke()

    }
}
