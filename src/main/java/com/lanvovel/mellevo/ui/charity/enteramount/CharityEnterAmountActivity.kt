/*
 * Hosts the amount-entry screen for one charity project, read in initState from the "charityItem"
 * bundle extra. The view carrier's goToPayment opens PaymentActivity with the chosen order.
 * onActivityResult handles the reported status: it shows a toast on errors, does nothing on
 * cancel, and on success finishes with the order's amountUah. Callers start the screen with
 * startForResult and read its result through handleResult.
 */
package com.lanvovel.mellevo.ui.charity.enteramount

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.payment.bonusvisibility.isBonusPaymentAvailableForCharity
import com.lanvovel.mellevo.model.CharityProject
import com.lanvovel.mellevo.model.payment.PayableOrder
import com.lanvovel.mellevo.model.payment.PaymentOrigin
import com.lanvovel.mellevo.model.payment.ext.fromBundle
import com.lanvovel.mellevo.ui.payment.PaymentActivity
import ic.android.app.thisApp
import ic.android.storage.res.getResColorArgb
import ic.android.storage.res.getResString
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.finishWithResult
import ic.android.ui.activity.ext.nav.startActivityForResult
import ic.android.ui.viewcarrier.CarrierActivity
import ic.android.util.bundle.Bundle
import ua.mellevo.common.log.logDebug

class CharityEnterAmountActivity : CarrierActivity<CharityEnterAmountState>() {

	override fun initStatusBarDecorMode(): ActivityDecorMode.Solid =
		ActivityDecorMode.Solid(getResColorArgb(R.color.white))

	override fun initNavigationBarDecorMode(): ActivityDecorMode.Solid =
		ActivityDecorMode.Solid(getResColorArgb(R.color.white))

	/**
	 * Kept in a field so onActivityResult can reach the same instance that initViewCarrier
	 * returns.
	 */
	private val viewCarrier = object: CharityEnterAmountViewCarrier() {
		override fun goToPayment(order: PayableOrder) {
			PaymentActivity.startForResult(
				context = this@CharityEnterAmountActivity,
				toEnableBonusPayment = isBonusPaymentAvailableForCharity(),
				order = order,
				paymentOrigin = PaymentOrigin.Blago,
			)
		}
	}

	override fun initViewCarrier(): CharityEnterAmountViewCarrier =
		viewCarrier

	/**
	 * The "charityItem" extra must be present, or !! throws when the state is created.
	 */
	override fun initState(): CharityEnterAmountState = CharityEnterAmountState(
		charityProject = intent.getBundleExtra("charityItem")!!
			.let { CharityProject.fromBundle(it) }
	)

	override fun onActivityResult(
		activityClass: Class<out Activity>,
		result: Bundle,
		isOriginalActivity: Boolean
	) {
		if (activityClass == PaymentActivity::class.java) {
			// This runs for every payment result before the status is checked.
			viewCarrier.suppressShowKeyboard()
			// A missing status throws. Statuses not listed here are ignored.
			when (result.getString("status")!!) {
				"PaymentError" -> {
					// Falls back to the generic server error text when no message is supplied.
					val text = result.getString("message")
						?: getResString(R.string.serverError)
					logDebug { "text: \"$text\"" }
					Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
				}
				"Success" -> {
					// A successful result must carry the "order" bundle, or !! throws.
					val order = PayableOrder.fromBundle(result.getBundle("order")!!)
					finishWithResult(
						RESULT_OK,
						Bundle("amountUah" to order.amountUah)
					)
				}
				"Canceled" -> {}
				"NetworkFailure" -> {
					val text = getResString(R.string.connectionFailure)
					logDebug { "text: \"$text\"" }
					Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
				}
			}
		}
	}

	//---------------------------------------------------------------------------------------------

	companion object {

		fun startForResult(
			context: Activity,
			charityProject: CharityProject,
		) {
			// startForResult uses request code 0.
			context.startActivityForResult(
				activityClass = CharityEnterAmountActivity::class.java,
				requestCode = 0,
				extras = Bundle("charityItem" to charityProject.toBundle())
			)
		}

		/**
		 * Throws if "amountUah" is absent. toInt truncates, so 99.9 is reported as 99.
		 */
		fun handleResult(
			resultBundle: Bundle,
			onPaymentSuccess: (Int) -> Unit,
		) {
			(if (resultBundle.containsKey("amountUah")) resultBundle.getDouble("amountUah") else null)!!
				.let { onPaymentSuccess(it.toInt()) }
		}

	}

	//---------------------------------------------------------------------------------------------

}
