/*
 * Stateless redirect to the inbox list, saved with type "Inbox" and dispatched to goToInbox.
 */
package com.lanvovel.mellevo.ui.home.util.redirect

import android.os.Bundle
import ic.android.util.bundle.Bundle

internal object InboxHomeRedirect : HomeRedirect() {

    override fun toBundle() = Bundle(
        "type" to "Inbox",
    )

    override fun go(redirector: HomeRedirector) = redirector.goToInbox()

}
