/*
 * Opens one lottery item from the home screen. A background thread first checks that the item
 * still exists, then navigates on the UI thread. If the item is missing, the lottery list opens
 * instead. Any other failure is logged and sent to Crashlytics, and nothing opens. The id travels
 * through a bundle via toBundle and fromBundle.
 */
package com.lanvovel.mellevo.ui.home.util.redirect

import android.os.Bundle
import com.lanvovel.mellevo.io.lottery.getLotteryProject
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.util.bundle.Bundle
import ic.base.throwables.NotExistsException
import ic.base.throwables.NotNeededException
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ua.mellevo.common.log.logWarning

class LotteryItemHomeRedirect(val lotteryItemId: Long): HomeRedirect() {

    companion object {
        /**
         * A missing key becomes null and then throws NullPointerException, instead of the 0 that
         * getLong would return.
         */
        fun fromBundle(bundle: Bundle) = LotteryItemHomeRedirect(
            lotteryItemId = (
                if (bundle.containsKey("lotteryItemId")) bundle.getLong("lotteryItemId") else null
            )!!
        )
    }

    override fun toBundle() = Bundle(
        "type" to "LotteryItem",
        "lotteryItemId" to lotteryItemId
    )

    override fun go(redirector: HomeRedirector) {
        try {
            object: Thread() {
                override fun toDoInBackground() {
                    try {
                        // The result is unused; the call only finds out whether the item exists.
                        getLotteryProject(lotteryItemId)
                        doInUiThread {
                            // Skips navigation if the redirector closed while the lookup ran.
                            if (redirector.isOpen()) redirector.goToLotteryItem(lotteryItemId)
                        }
                    } catch (_: NotExistsException) {
                        // The item is gone, open the lottery list instead
                        doInUiThread {
                            if (redirector.isOpen()) redirector.goToLottery()
                        }
                    } catch (e: Exception) {
                        this@LotteryItemHomeRedirect.logWarning(e, "Uncaught")
                        Firebase.crashlytics.recordException(e)
                    }
                }
            }.startBlockingOrThrowNotNeeded()
        } catch (_: NotNeededException) {
            throw RuntimeException("Service is already started")
        }
    }
}
