/*
 * Lets the user choose how to pay a donation and reports back the amount once payment succeeds. A
 * caller starts it through `startForResult`, and `initState` reads the project and amount back
 * from the intent. The view carrier then sends the user either to PIN entry or straight to payment
 * processing. When either child screen returns success, this activity finishes with the amount,
 * and the caller unpacks it through `handleResult`. The bundle keys must match between these
 * methods: `"charityItem"`, `"donationAmountUah"` and `"amountUah"`.
 */
package com.lanvovel.mellevo.ui.charity.selectpaymentmethod

import android.app.Activity
import android.os.Bundle

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.CharityProject
import com.lanvovel.mellevo.model.PaymentMethod
import com.lanvovel.mellevo.ui.charity.enterpin.CharityEnterPinActivity
import com.lanvovel.mellevo.ui.charity.payment.CharityPaymentActivity

import ic.android.application.BaseApplication
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.navigation.finishWithResult
import ic.android.ui.activity.navigation.startActivityForResult
import ic.android.ui.viewcarrier.CarrierActivity
import ic.android.util.bundle.Bundle

class CharitySelectPaymentMethodActivity : CarrierActivity<CharitySelectPaymentMethodState>() {

    companion object {

        /**
         * Packs the project as a nested bundle plus the amount under the keys that `initState`
         * reads back.
         */
        fun startForResult(
            context: Activity,
            charityProject: CharityProject,
            donationAmountUah: Int
        ) {
            startActivityForResult(
                context = context,
                activityClass = CharitySelectPaymentMethodActivity::class.java,
                requestCode = 0,
                bundle = Bundle(
                    "charityItem" to charityProject.toBundle(),
                    "donationAmountUah" to donationAmountUah
                )
            )
        }

        /**
         * Reads the `"amountUah"` value written by `finishWithResult` in `onActivityResult` and
         * passes it to the success callback.
         */
        fun handleResult(
            resultBundle: Bundle,
            onPaymentSuccess: (donationAmountUah: Int) -> Unit
        ) {
            val amountUah: Int? =
                if (resultBundle.containsKey("amountUah")) resultBundle.getInt("amountUah") else null
            onPaymentSuccess(
                amountUah!!,
            )
        }

    }

    /**
     * The status bar and the navigation bar are both painted solid white.
     */
    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(
        BaseApplication.instance.resources.getColor(R.color.white)
    )

    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(
        BaseApplication.instance.resources.getColor(R.color.white)
    )

    override fun initViewCarrier() = object : CharitySelectPaymentMethodViewCarrier() {

        // The PIN screen's outcome comes back through `onActivityResult`, in the
        // `CharityEnterPinActivity` branch.
        override fun goToEnterPin(
            project: CharityProject,
            amountUah: Int,
            paymentMethod: PaymentMethod
        ) {
            CharityEnterPinActivity.startForResult(
                context = this@CharitySelectPaymentMethodActivity,
                charityProject = project,
                donationAmountUah = amountUah,
                paymentMethod = paymentMethod
            )
        }

        // `pin` is passed on exactly as given, including null when the PIN step was skipped.
        override fun goToPaymentProcessing(
            project: CharityProject,
            amountUah: Int,
            paymentMethod: PaymentMethod,
            pin: String?
        ) {
            CharityPaymentActivity.startForResult(
                context = this@CharitySelectPaymentMethodActivity,
                charityProject = project,
                donationAmountUah = amountUah,
                paymentMethod = paymentMethod,
                pin = pin
            )
        }

    }

    override fun initState(): CharitySelectPaymentMethodState {
        // Rebuilds the project from the nested bundle that `startForResult` stored under
        // `"charityItem"`.
        val channelItem = CharityProject.fromBundle(intent.getBundleExtra("charityItem")!!)
        // If the extra is absent, the amount falls back to 0.
        val amountUah = intent.getIntExtra("donationAmountUah", 0)
        return CharitySelectPaymentMethodState(
            charityProject = channelItem,
            donationAmountUah = amountUah
        )
    }

    override fun onActivityResult(
        activityClass: Class<out Activity>,
        resultCode: Int,
        resultBundle: Bundle,
        isOriginalActivity: Boolean
    ) {

        // Any result other than OK, for example the user backing out of a child screen, leaves
        // this screen open.
        if (resultCode != Activity.RESULT_OK) return
        // The child screen that returned is identified by its activity class.
        if (activityClass == CharityEnterPinActivity::class.java) {
            CharityEnterPinActivity.handleResult(
                resultBundle = resultBundle,
                onSuccess = {
                    finishWithResult(
                        this,
                        Activity.RESULT_OK,
                        Bundle(
                            "amountUah" to intent.getIntExtra("donationAmountUah", 0)
                        )
                    )
                }
            )
        } else if (activityClass == CharityPaymentActivity::class.java) {
            CharityPaymentActivity.handleResult(
                resultBundle = resultBundle,
                onSuccess = {
                    finishWithResult(
                        this,
                        Activity.RESULT_OK,
                        Bundle(
                            "amountUah" to intent.getIntExtra("donationAmountUah", 0)
                        )
                    )
                }
            )
        }

    }

}
