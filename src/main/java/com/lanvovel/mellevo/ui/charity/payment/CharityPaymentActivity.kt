/*
 * Runs one charity payment behind a waiting screen. onCreate reads the project, amount, payment
 * method and optional pin from the intent extras, which startForResult writes under the same keys.
 * It passes them to charityApi.apply and keeps the returned Cancelable in job. Each outcome
 * callback clears job and leaves the screen in one of three ways: by finishing, by restarting at
 * AuthActivity_, or through finishActivity, possibly after a 3-D Secure popup. onDestroy cancels
 * job if no outcome has arrived yet.
 */
package com.lanvovel.mellevo.ui.charity.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.activity.AuthActivity_
import com.lanvovel.mellevo.io.charity.charityApi
import com.lanvovel.mellevo.model.CharityProject
import com.lanvovel.mellevo.model.Params3DS
import com.lanvovel.mellevo.model.PaymentMethod
import com.lanvovel.mellevo.ui.charity.thankyou.CharityThankYouActivity
import com.lanvovel.mellevo.ui.securedpayment.open3dSecurePopup
import ic.android.application.BaseApplication
import ic.android.storage.res.strings.getResString
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.decor.DecoratedActivity
import ic.android.ui.activity.navigation.finishWithResult
import ic.android.ui.activity.navigation.startActivityForResult
import ic.android.util.bundle.Bundle
import ic.interfaces.cancelable.Cancelable
import ic.util.log.LogLevel
import ic.util.log.Logger

class CharityPaymentActivity : DecoratedActivity() {
    
    override fun initStatusBarDecorMode(): ActivityDecorMode.Solid = ActivityDecorMode.Solid(BaseApplication.instance.resources.getColor(R.color.white))
    override fun initNavigationBarDecorMode(): ActivityDecorMode.Solid = ActivityDecorMode.Solid(BaseApplication.instance.resources.getColor(R.color.white))
    
    override fun onCreate(stateBundle: Bundle?) {
        super.onCreate(stateBundle)
        
        setContentView(R.layout.waiting)
        
        // A missing extras bundle becomes an empty one, so any absent required key ends in a
        // NullPointerException from !! rather than a null being passed on.
        job = charityApi.apply(
            this,
            CharityProject.fromBundle((intent.extras ?: Bundle()).getBundle(KEY_CHARITY_PROJECT)!!),
            (intent.extras ?: Bundle()).let { extras ->
                if (extras.containsKey(KEY_AMOUNT_UAH)) extras.getInt(KEY_AMOUNT_UAH) else null
            }!!,
            PaymentMethod.fromBundle((intent.extras ?: Bundle()).getBundle(KEY_PAYMENT_METHOD)!!),
            (intent.extras ?: Bundle()).getString(KEY_PIN),
            {
                job = null
                finish()
            },
            {
                job = null
                showToast(getResString(R.string.connectionFailure))
                finish()
            },
            {
                job = null
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, and then AuthActivity_ starts with empty extras.
                finishAffinity()
                startActivity(
                    Intent(this, AuthActivity_::class.java).putExtras(Bundle())
                )
            },
            { message: String ->
                job = null
                showToast(message)
                finish()
            },
            {
                job = null
                showToast(getResString(R.string.wrongPin))
                finish()
            },
            { params3DS: Params3DS? ->
                if (params3DS != null) {
                    // This is reached only for a non-null params3DS; the popup's messages become
                    // toasts and its second callback runs finishActivity, while a null value
                    // finishes directly.
                    open3dSecurePopup(
                        this,
                        params3DS,
                        {
                            showToast(it)
                        },
                        {
                            finishActivity()
                        },
                    )
                } else finishActivity()
            },
        )
        
    }
    
    /**
     * This is null once any outcome callback has run, so onDestroy cancels only a request still in
     * flight.
     */
    private var job: Cancelable? = null
    
    private fun finishActivity() {
        job = null
        // Sets RESULT_OK with an empty bundle and finishes, then starts the thank-you screen from
        // this activity.
        finishWithResult(
            this,
            Activity.RESULT_OK,
            Bundle(),
        )
        startActivity(
            Intent(this, CharityThankYouActivity::class.java).putExtras(Bundle())
        )
    }
    
    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        job = null
    }
    
    companion object {
        fun startForResult(
            context: Activity,
            charityProject: CharityProject,
            amountUah: Int,
            paymentMethod: PaymentMethod,
            pin: String?,
        ) {
            // Uses request code 0; the keys match those onCreate reads, and amountUah is stored as
            // an Int so getInt finds it.
            startActivityForResult(
                context,
                CharityPaymentActivity::class.java,
                0,
                Bundle(
                    KEY_CHARITY_PROJECT to charityProject.toBundle(),
                    KEY_AMOUNT_UAH to amountUah,
                    KEY_PAYMENT_METHOD to paymentMethod.toBundle(),
                    KEY_PIN to pin,
                )
            )
        }
        
        /**
         * resultBundle is not read; onPaymentSuccess is called every time this runs.
         */
        fun handleResult(
            resultBundle: Bundle,
            onPaymentSuccess: () -> Unit,
        ) {
            onPaymentSuccess()
        }
        
    }
}

// Logs the text at debug level and shows it as a long toast
private fun showToast(text: String) {
    val logger = Logger.global
    if (logger.isLogLevelEnabled(LogLevel.Debug)) {
        logger.implementLog(LogLevel.Debug, "showToast", "text: \"$text\"")
    }
    // The application context is used, so the toast does not depend on the activity that finishes
    // right after calling this.
    Toast.makeText(BaseApplication.instance, text, Toast.LENGTH_LONG).show()
}

private const val KEY_CHARITY_PROJECT = "charityProject"
private const val KEY_AMOUNT_UAH = "amountUah"
private const val KEY_PAYMENT_METHOD = "paymentMethod"
private const val KEY_PIN = "pin"
