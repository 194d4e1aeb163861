/*
 * Hosts the add-card view carrier under white status and navigation bars, and turns the carrier's
 * three outcomes into navigation. If the user is not authorized, the task is cleared and the auth
 * screen opens. On failure the screen closes and shows the message. On success it returns
 * RESULT_OK, opens the wallet only when the stored activity code is "0", and then stores "-1" in
 * its place.
 */
package com.lanvovel.mellevo.ui.paymentcard.add

import android.app.Activity
import android.content.Intent
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.activity.AuthActivity_
import com.lanvovel.mellevo.res.Resource
import com.lanvovel.mellevo.ui.wallet.WalletActivity
import ic.android.application.BaseApplication
import ic.android.storage.prefs.Prefs
import ic.android.storage.prefs.ext.getAsStringOrNull
import ic.android.storage.prefs.ext.set
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.navigation.finishWithResult
import ic.android.ui.activity.navigation.startActivityForResult
import ic.android.ui.toast.showToast
import ic.android.ui.viewcarrier.CarrierActivity
import ic.android.util.bundle.Bundle

class AddPaymentCardActivity : CarrierActivity.UnitState() {

    companion object {
        /**
         * The request code is always 0 and the extras are always empty, so a caller can tell this
         * result apart only by that code.
         */
        fun startForResult(context: Activity) {
            context.startActivityForResult(AddPaymentCardActivity::class.java, 0, Bundle())
        }
    }

    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(BaseApplication.instance.resources.getColor(R.color.white))
    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(BaseApplication.instance.resources.getColor(R.color.white))

    override fun initViewCarrier() = object : AddPaymentCardViewCarrier() {

        override fun onNotAuthorized() {
            // finishAffinity closes this activity and the ones below it in the task before auth
            // starts, so going back from auth does not return here.
            finishAffinity()
            val intent = Intent(this@AddPaymentCardActivity, AuthActivity_::class.java)
            intent.putExtras(android.os.Bundle())
            this@AddPaymentCardActivity.startActivity(intent)
        }

        override fun onFailure(message: String) {
            this@AddPaymentCardActivity.finish()
            showToast(message)
        }

        override fun onSuccess() {
            finishWithResult(Activity.RESULT_OK, Bundle())

            // Only the exact stored value "0" opens the wallet; any other value, or none, skips
            // it.
            if (Prefs(Resource.ACTIVITY_CODE).getAsStringOrNull(Resource.ACTIVITY_CODE) == "0"){
                WalletActivity.start(this@AddPaymentCardActivity)
            }
            // The value is reset after the check, so a later success will not open the wallet
            // again unless "0" is stored again.
            Prefs(Resource.ACTIVITY_CODE).set(Resource.ACTIVITY_CODE, "-1")
        }
    }
}
