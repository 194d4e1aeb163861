/*
 * Checks the name and date of birth held in the complete-profile auth state and, if both pass,
 * sends them to the server off the UI thread. Each failed check sets an error flag on the
 * controller and calls updateView so the field is marked. While the request runs, isWaiting is
 * set. Success advances the flow, and each kind of failure becomes a toast, all posted back to the
 * UI thread.
 */
package com.lanvovel.mellevo.ui.auth.impl

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.account.requestUserInfo
import com.lanvovel.mellevo.ui.auth.AuthViewController
import com.lanvovel.mellevo.ui.auth.state.AuthState
import ic.android.storage.res.getResString
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.parallel.funs.doInBackground
import ic.parallel.funs.doInUiThread
import ic.util.locale.Locale
import ic.util.locale.currentLocale
import ic.util.text.time.formatTime
import ic.util.time.Time
import ic.util.time.ext.compareTo
import ic.util.time.ext.dayOfMonth
import ic.util.time.ext.hourOfDay
import ic.util.time.ext.millisecond
import ic.util.time.ext.minute
import ic.util.time.ext.month
import ic.util.time.ext.second
import ic.util.time.impl.calendarValuesToEpochMs
import ua.mellevo.common.log.logWarning

internal fun AuthViewController.submitProfile() {

    // The casts throw if state is not CompleteProfile, so this must only be called in that state.
    val name = (state as AuthState.CompleteProfile).name
    val dateOfBirth = (state as AuthState.CompleteProfile).dateOfBirth

    // Both checks run before returning, so name and date errors can be shown at the same time.
    var hasError = false

    if (name.isBlank()) {
        hasError = true
        isNameError = true
        updateView()
    }

    if (dateOfBirth == null) {
        hasError = true
        isDateError = true
        updateView()
    }
    // Dates of birth later than the start of 2005 are rejected
    else if (dateOfBirth > Time.EpochStart.run {
        // Only the year is fixed; month, day and time of day come from Time.EpochStart, so the
        // cutoff is the epoch's calendar position moved into 2005.
        Time(calendarValuesToEpochMs(
            2005,
            month,
            dayOfMonth,
            hourOfDay,
            minute,
            second,
            millisecond,
        ))
    }) {
        hasError = true
        isDateError = true
        updateView()
    }

    // On a validation error nothing is sent and isWaiting is left unchanged.
    if (hasError) return

    isWaiting = true; updateView()

    // The finally block clears isWaiting on the UI thread whether the request succeeds or fails.
    doInBackground {
        try {
            // The non-null assertion on dateOfBirth holds because a null date has already returned
            // above; the date is sent as year-month-day text.
            requestUserInfo(
                first_name = name,
                birthday  = dateOfBirth!!.formatTime(
                    "yyyy-MM-dd", currentLocale, false
                ),
            )
            doInUiThread { onFlowSuccess(); updateView() }
        }
        catch (_: IoException) {
            // IoException and MessageException are caught before the general Exception, so they
            // get their own messages.
            doInUiThread { showToast(getResString(R.string.connectionFailure)) }
        }
        catch (e: MessageException) {
            doInUiThread { showToast(e.message) }
        }
        catch (e: Exception) {
            logWarning(e, "Uncaught")
            doInUiThread { showToast(getResString(R.string.serverError)) }
        }
        finally { doInUiThread { isWaiting = false; updateView() } }
    }
}
