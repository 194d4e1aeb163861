/*
 * Stateless redirect to the invite-a-friend screen, saved with type "InviteFriend" and dispatched
 * to goToInviteFriend.
 */
package com.lanvovel.mellevo.ui.home.util.redirect

import android.os.Bundle
import ic.android.util.bundle.Bundle

internal object InviteFriendHomeRedirect : HomeRedirect() {
    override fun toBundle() = Bundle(
        "type" to "InviteFriend",
    )

    override fun go(redirector: HomeRedirector) {
        redirector.goToInviteFriend()
    }

}
