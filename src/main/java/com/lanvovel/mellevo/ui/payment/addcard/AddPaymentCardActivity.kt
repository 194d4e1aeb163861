/*
 * Hosts the add-card view carrier on a screen with solid white status and navigation bars, and
 * turns the carrier's outcomes into navigation. On success the screen finishes with a directive
 * result so the caller can refresh its payment cards. It opens the wallet when the stored activity
 * code is "0", then resets that code to "-1". On failure it closes and shows the message as a
 * toast.
 */
package com.lanvovel.mellevo.ui.payment.addcard

import android.app.Activity
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.res.Resource
import com.lanvovel.mellevo.ui.common.nav.logoutAndGoToAuth
import com.lanvovel.mellevo.ui.wallet.WalletActivity
import ic.android.storage.prefs.Prefs
import ic.android.storage.prefs.ext.getAsStringOrNull
import ic.android.storage.prefs.ext.set
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.finishWithResult
import ic.android.ui.activity.ext.nav.startActivityForResult
import ic.android.ui.toast.showToast
import ic.android.ui.viewcarrier.CarrierActivity

class AddPaymentCardActivity : CarrierActivity.UnitState() {

    override fun initStatusBarDecorMode() =
        ActivityDecorMode.Solid(getResColorArgb(R.color.white))

    override fun initNavigationBarDecorMode() =
        ActivityDecorMode.Solid(getResColorArgb(R.color.white))


    override fun initViewCarrier() = object : AddPaymentCardViewCarrier() {
        override fun logoutAndGoToAuthorization() {
            activity.logoutAndGoToAuth()
        }

        override fun onSuccess() {
            finishWithResult(
                "directive" to "UpdatePaymentCards"
            )

            // The code is read before the reset below overwrites it, so after one success it is
            // "-1" and a later success opens the wallet only if the code becomes "0" again.
            if (Prefs(Resource.ACTIVITY_CODE).getAsStringOrNull(Resource.ACTIVITY_CODE) == "0") {
                WalletActivity.start(this@AddPaymentCardActivity)
            }
            Prefs(Resource.ACTIVITY_CODE).set(Resource.ACTIVITY_CODE, "-1")
        }

        override fun onFailure(message: String) {
            finish()
            showToast(message)
        }

    }


    companion object {

        /**
         * The screen is started for a result so the calling activity receives the
         * "UpdatePaymentCards" directive.
         */
        fun startForResult(context: Activity) {
            context.startActivityForResult<AddPaymentCardActivity>()
        }

    }


}
