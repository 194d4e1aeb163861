/*
 * Marks an inbox item viewed locally at once, then tells the server from a background thread by
 * sending a GET to inbox/<id>. Failures of that request are logged and sent to Crashlytics rather
 * than reaching the caller.
 */
package com.lanvovel.mellevo.io.inbox

import com.lanvovel.mellevo.io.impl.socarapi.sendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.inbox.impl.setInboxItemViewed
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.throwables.NotNeededException
import ic.parallel.thread.Thread
import ic.service.Service
import ua.mellevo.common.log.logWarning

fun notifyInboxItemViewed(inboxItemId: String) {
    // The local flag is set first, so getInboxItems shows the item as viewed even if the request
    // fails.
    setInboxItemViewed(inboxItemId)
    val service: Service = object : Thread() {
        override fun toDoInBackground() {
            try {
                sendAuthorizedMellevoApiRequest("GET", "inbox/$inboxItemId")
            } catch (e: Exception) {
                logWarning(e, "Uncaught")
                Firebase.crashlytics.recordException(e)
            }
        }
    }
    try {
        service.startBlockingOrThrowNotNeeded()
    } catch (e: NotNeededException) {
        throw RuntimeException("Service is already started")
    }
}
