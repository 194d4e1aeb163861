/*
 * Builds a CouponsEmptyViewCarrier whose invite-friend event simply calls the supplied lambda.
 */
package com.lanvovel.mellevo.ui.coupons.empty

fun CouponsEmptyViewCarrier(
    goToInviteFriend: () -> Unit,
): CouponsEmptyViewCarrier {

    /* ----------------------------- Event ----------------------------- */

    return object : CouponsEmptyViewCarrier() {

        override fun goToInviteFriend() = goToInviteFriend.invoke()

    }
}
