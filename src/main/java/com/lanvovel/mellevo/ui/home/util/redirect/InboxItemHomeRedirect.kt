/*
 * Redirects to one inbox item by id, falling back to the inbox list when that item does not exist.
 * go first loads the item on a background thread, then switches to the UI thread to navigate, and
 * only if the redirector reports it is still open.
 */
package com.lanvovel.mellevo.ui.home.util.redirect

import android.os.Bundle
import com.lanvovel.mellevo.io.inbox.getInboxItem
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.util.bundle.Bundle
import ic.base.throwables.NotExistsException
import ic.base.throwables.NotNeededException
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ic.service.Service
import ua.mellevo.common.log.logWarning

internal class InboxItemHomeRedirect(
    val inboxItemId: String,
) : HomeRedirect() {

    override fun toBundle() = Bundle(
        "type" to "InboxItem",
        "inboxItemId" to inboxItemId,
    )

    override fun go(redirector: HomeRedirector) {
        val service: Service = object : Thread() {
            override fun toDoInBackground() {
                try {
                    // Only whether this call throws matters: success opens the item, while
                    // NotExistsException opens the inbox instead.
                    getInboxItem(inboxItemId = inboxItemId)
                    doInUiThread {
                        if (redirector.isOpen()) {
                            redirector.goToInboxItem(inboxItemId = inboxItemId)
                        }
                    }
                } catch (_: NotExistsException) {
                    doInUiThread {
                        if (redirector.isOpen()) {
                            redirector.goToInbox()
                        }
                    }
                } catch (e: Exception) {
                    this@InboxItemHomeRedirect.logWarning(e = e, message = "Uncaught")
                    Firebase.crashlytics.recordException(e)
                }
            }
        }
        try {
            service.startBlockingOrThrowNotNeeded()
        } catch (_: NotNeededException) {
            // A NotNeededException from the start call is rethrown unchecked with this message.
            throw RuntimeException("Service is already started")
        }
    }

    internal companion object {

        /**
         * A bundle missing "inboxItemId" fails here with NullPointerException.
         */
        fun fromBundle(bundle: Bundle) = InboxItemHomeRedirect(
            inboxItemId = bundle.getString("inboxItemId")!!,
        )

    }

}
