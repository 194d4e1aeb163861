/*
 * Deletes the account on a background Thread while a waiting popup covers the screen. Every
 * outcome returns to the UI thread through doInUiThread, closes the popup and then either leaves
 * for authentication or shows a long toast. The toast text depends on the exception type: an
 * IoException gives the connection-failure string, a MessageException gives its own message, and
 * any other Exception gives the server-error string. The analytics event is recorded before any
 * network work, so it is logged even when deletion fails.
 */
package com.lanvovel.mellevo.ui.profile.impl

import android.app.Activity
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.account.deleteAccount
import com.lanvovel.mellevo.io.analytics.trackDeleteAccountEvent
import com.lanvovel.mellevo.ui.auth.startAuthActivity
import com.lanvovel.mellevo.ui.common.waiting.showWaitingPopup
import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.NotNeededException
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ic.service.Service
import ua.mellevo.common.log.logDebug

fun Activity.performDeleteAccount() {
    trackDeleteAccountEvent()
    val waitingPopup = showWaitingPopup()
    val service: Service = object : Thread() {
        override fun toDoInBackground() {
            try {
                deleteAccount()
                doInUiThread {
                    waitingPopup.cancel()
                    // finishAffinity closes this activity and those below it in the task that
                    // share its affinity, so the auth screen that starts next cannot be backed out
                    // of into profile screens.
                    finishAffinity()
                    startAuthActivity()
                }
            } catch (e: IoException) {
                doInUiThread {
                    waitingPopup.cancel()
                    val text: String? = getResString(R.string.connectionFailure)
                    logDebug { "text: \"$text\"" }
                    Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                }
            } catch (e: MessageException) {
                doInUiThread {
                    waitingPopup.cancel()
                    val text = e.message
                    logDebug { "text: \"$text\"" }
                    Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                doInUiThread {
                    waitingPopup.cancel()
                    val text: String? = getResString(R.string.serverError)
                    logDebug { "text: \"$text\"" }
                    Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
    try {
        // A NotNeededException from starting the service is rethrown as an unchecked
        // RuntimeException, so it is not silently swallowed.
        service.startBlockingOrThrowNotNeeded()
    } catch (e: NotNeededException) {
        throw RuntimeException("Service is already started")
    }
}
