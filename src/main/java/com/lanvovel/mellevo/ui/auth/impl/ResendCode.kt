/*
 * Requests the code again for the number in state off the UI thread, then reports success or the
 * kind of failure on the UI thread. I/O, message and other exceptions are caught in that order,
 * and only the last is logged.
 */
package com.lanvovel.mellevo.ui.auth.impl

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.auth.AuthViewController
import ic.android.storage.res.getResString
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.design.task.scope.ext.doInBackground
import ic.design.task.scope.ext.doInUiThread
import ua.mellevo.common.log.logWarning

internal fun AuthViewController.resendCode() {
    // Read before switching threads, so the request uses the number held when the call began.
    val phoneNumber = state.phoneNumber
    doInBackground {
        try {
            requestSmsCode(phoneNumber)
            doInUiThread {
                showAlert(getResString(R.string.send_again))
            }
        } catch (exception: IoException) {
            doInUiThread {
                showToast(getResString(R.string.connectionFailure))
            }
        } catch (exception: MessageException) {
            doInUiThread {
                showToast(exception.message)
            }
        } catch (exception: Exception) {
            logWarning(exception, "Uncaught")
            doInUiThread {
                showToast(getResString(R.string.serverError))
            }
        } finally {
            // Runs after success and after each caught failure, so the waiting flag is cleared and
            // the view redrawn.
            doInUiThread {
                isWaiting = false
                updateView()
            }
        }
    }
}
