/*
 * Custom view that hosts a LevelCardBlockViewCarrier, forwarding the carrier's magnified-barcode
 * hooks to lambdas given at init. init must run before notifySuccess or notifyError, which pass
 * results to the carrier only while it is open.
 */
package com.lanvovel.mellevo.ui.levelcard.block

import android.content.Context
import android.util.AttributeSet
import com.lanvovel.mellevo.model.home.HomeData
import ic.android.ui.viewcarrier.CarrierView

class LevelCardBlockView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CarrierView(
	context, attrs, defStyleAttr
) {

	/**
	 * Both callbacks default to doing nothing.
	 */
	fun init(
		onMagnifiedBarcodeOpen: (closePopup: () -> Unit) -> Unit = {},
		onMagnifiedBarcodeClose: () -> Unit = {},
	) {
		viewCarrier = object : LevelCardBlockViewCarrier() {

			override fun onMagnifiedBarcodeOpen(closePopup: () -> Unit) =
				onMagnifiedBarcodeOpen.invoke(closePopup)

			override fun onMagnifiedBarcodeClose() =
				onMagnifiedBarcodeClose.invoke()

		}
		setViewCarrier(viewCarrier!!)
	}

	/**
	 * Stays null until init is called.
	 */
	private var viewCarrier: LevelCardBlockViewCarrier? = null

	//___________________________________________________________________________


	fun notifySuccess(output: HomeData) {
		// Results that arrive while the carrier is closed are dropped.
		if (!viewCarrier!!.isOpen()) return
		viewCarrier!!.notifySuccess(output)
	}

	fun notifyError(message: String) {
		if (!viewCarrier!!.isOpen()) return
		viewCarrier!!.notifyError(message)
	}

}
