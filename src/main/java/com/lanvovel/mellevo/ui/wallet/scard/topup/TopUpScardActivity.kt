/*
 * Hosts the top-up amount screen. It gives TopUpViewController the scard number from the launch
 * extras and a payment step that opens PaymentActivity for a result. That result comes back
 * through onActivityResult, keyed by activity class. There the status string decides whether to
 * close into the success screen, do nothing, or show an error toast.
 */
package com.lanvovel.mellevo.ui.wallet.scard.topup

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.payment.PayableOrder
import com.lanvovel.mellevo.model.payment.ext.fromBundle
import com.lanvovel.mellevo.ui.payment.PaymentActivity

import ic.android.app.thisApp
import ic.android.storage.res.getResColorArgb
import ic.android.storage.res.getResString
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.startActivity
import ic.android.ui.view.control.activity.ViewControlActivity
import ic.android.util.bundle.Bundle

import kotlin.jvm.JvmStatic
import kotlin.reflect.KClass

import ua.mellevo.common.log.logDebug

class TopUpScardActivity : ViewControlActivity() {
	
	override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))
	override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))
	
	override fun initViewController() = object : TopUpViewController() {
		
		// Reads the key that start writes; with no extras it falls back to an empty Bundle, so the
		// value is then null.
		override val scardNumber get() = (intent?.extras ?: Bundle()).getString("scardNumber")
		
		override fun goToPayment(payableOrder: PayableOrder) {
			PaymentActivity.startForResult(
				this@TopUpScardActivity,
				false,
				payableOrder,
				null
			)
		}
	}
	
	override fun onBackButton() {
		finish()
	}
	
	override fun onActivityResult(activityClass: KClass<out Activity>, result: Bundle) {
		when (activityClass) {
			// The status must be present, because !! throws otherwise; a status other than these
			// four matches no branch and is ignored.
			PaymentActivity::class -> when (result.getString("status")!!) {
				
				"Success" -> {
					PayableOrder.fromBundle(result.getBundle("order")!!)
					// Finishing before starting the success screen takes this screen off the back
					// stack, so leaving the success screen does not return here.
					finish()
					startActivity<TopupSuccessActivity>()
				}
				"Canceled" -> {
					// Nothing to do when the payment was canceled
				}
				"NetworkFailure" -> {
					val text = getResString(R.string.connectionFailure)
					logDebug { "text: \"$text\"" }
					Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
				}
				"PaymentError" -> {
					// The message from the result is preferred; serverError is used only when the
					// result carries no message.
					val error =
						result.getString("message")
							?: getResString(R.string.serverError)
					logDebug { "text: \"$error\"" }
					Toast.makeText(thisApp, error, Toast.LENGTH_LONG).show()
				}
			}
		}
	}
	
	companion object {
		
		@JvmStatic
		fun start(
			context: Context,
			scardNumber: String?,
		) {
			// Writes the number under the same key that the controller's scardNumber reads back.
			context.startActivity<TopUpScardActivity>(
				"scardNumber" to scardNumber,
			)
		}
	}
}
