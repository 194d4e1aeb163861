/*
 * Hosts the PIN entry step of a charity donation. startForResult packs the project, amount and
 * payment method into intent extras, and initState unpacks them into a CharityEnterPinState. The
 * view carrier hands a complete PIN to goToPaymentProcessing, which opens CharityPaymentActivity
 * for a result. A RESULT_OK from that activity makes this one finish with RESULT_OK and an empty
 * bundle, so the caller learns of success through its own result.
 */
package com.lanvovel.mellevo.ui.charity.enterpin

import android.app.Activity
import android.os.Bundle
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.CharityProject
import com.lanvovel.mellevo.model.PaymentMethod
import com.lanvovel.mellevo.ui.charity.payment.CharityPaymentActivity
import ic.android.application.BaseApplication
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.navigation.finishWithResult
import ic.android.ui.activity.navigation.startActivityForResult
import ic.android.ui.viewcarrier.CarrierActivity
import ic.android.util.bundle.Bundle

class CharityEnterPinActivity : CarrierActivity<CharityEnterPinState>() {

    override fun initViewCarrier() = object : CharityEnterPinViewCarrier() {
        override fun goToPaymentProcessing(
            project: CharityProject,
            amountUah: Int,
            paymentMethod: PaymentMethod,
            pin: String
        ) {
            // The state's values and the entered PIN are passed on unchanged, and the payment
            // screen's outcome comes back through onActivityResult below.
            CharityPaymentActivity.startForResult(
                context = this@CharityEnterPinActivity,
                charityProject = project,
                amountUah = amountUah,
                paymentMethod = paymentMethod,
                pin = pin
            )
        }
    }

    /**
     * The keys must match the ones written by startForResult. A missing project or payment-method
     * bundle throws at !!, while a missing amount becomes 0.
     */
    override fun initState(): CharityEnterPinState {
        return CharityEnterPinState(
            charityProject = CharityProject.fromBundle(intent.getBundleExtra("charityItem")!!),
            donationAmountUah = intent.getIntExtra("donationAmountUah", 0),
            paymentMethod = PaymentMethod.fromBundle(intent.getBundleExtra("paymentMethod")!!)
        )
    }

    override fun initStatusBarDecorMode(): ActivityDecorMode.Solid {
        return ActivityDecorMode.Solid(BaseApplication.instance.resources.getColor(R.color.white))
    }

    override fun initNavigationBarDecorMode(): ActivityDecorMode.Solid {
        return ActivityDecorMode.Solid(BaseApplication.instance.resources.getColor(R.color.white))
    }

    override fun onActivityResult(activityClass: Class<out Activity>, resultCode: Int, resultBundle: Bundle, isOriginalActivity: Boolean) {
        when (activityClass) {
            // Only a successful payment closes this screen. Any other result code, or a result
            // from another activity class, leaves the PIN screen open.
            CharityPaymentActivity::class.java -> if (resultCode == Activity.RESULT_OK) {
                CharityPaymentActivity.handleResult(resultBundle) {
                    finishWithResult(
                        activity = this,
                        resultCode = Activity.RESULT_OK,
                        resultBundle = Bundle()
                    )
                }
            }
        }
    }

    companion object {

        fun startForResult(
            context: Activity,
            charityProject: CharityProject,
            donationAmountUah: Int,
            paymentMethod: PaymentMethod
        ) {
            // requestCode is always 0; in this class results are matched by activity class in
            // onActivityResult, not by this code.
            startActivityForResult(
                context = context,
                cls = CharityEnterPinActivity::class.java,
                requestCode = 0,
                args = Bundle(
                    "charityItem" to charityProject.toBundle(),
                    "donationAmountUah" to donationAmountUah,
                    "paymentMethod" to paymentMethod.toBundle()
                )
            )
        }

        /**
         * Runs onPaymentSuccess at once without reading resultBundle, so the RESULT_OK check is
         * left to the caller, as onActivityResult above does for the payment screen.
         */
        fun handleResult(resultBundle: Bundle, onPaymentSuccess: () -> Unit) {
            onPaymentSuccess()
        }
    }

}
