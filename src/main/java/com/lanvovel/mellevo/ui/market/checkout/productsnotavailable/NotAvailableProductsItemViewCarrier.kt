/*
 * Shows one unavailable product as a row in the checkout. Each state update cancels any loads
 * still running and fetches the product by id for the subclass's station, with cache allowed. On
 * success it starts the image load and fills in the name, weight and excess count. The two job
 * fields hold the loads in flight so that a rebind or close can cancel them, and each load clears
 * its own field when it finishes. Network and server failures show a long toast; an authorization
 * failure goes to the subclass hook.
 */
package com.lanvovel.mellevo.ui.market.checkout.productsnotavailable

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.market.ordering.ProductsOrIngredientsNotAvailable.ProductNotAvailable
import com.lanvovel.mellevo.io.market.products.productsApi
import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.ifaces.cancelable.Cancelable
import ua.mellevo.common.log.logDebug

internal abstract class NotAvailableProductsItemViewCarrier :
	GenerativeViewCarrier.UnitTransition<ProductNotAvailable>() {

	/**
	 * Read on every state update, so a change takes effect at the next bind.
	 */
	protected abstract val stationId: Long
	protected abstract fun onNotAuthorized()

	private var getProductJob: Cancelable? = null
	private var getImageJob: Cancelable? = null

	override fun initSubject() = inflateView(R.layout.market_products_item)

	/**
	 * These lookups run on every access and are not cached.
	 */
	private val imageView: ImageView get() = subject.findViewById(R.id.imageView)
	private val nameTextView: TextView get() = subject.findViewById(R.id.nameTextView)
	private val productWeightTextView: TextView get() = subject.findViewById(R.id.productWeightTextView)
	private val countInCartTextView: TextView get() = subject.findViewById(R.id.countInCartTextView)

	private fun cancelAllJobs() {
		getProductJob?.cancel()
		getProductJob = null
		getImageJob?.cancel()
		getImageJob = null
	}

	override fun onUpdateState(subject: View, state: ProductNotAvailable, transition: Unit?) {
		// Cancelling first stops loads for this row's previous state before new ones start.
		cancelAllJobs()
		// On success, weight 250 shows "250 " plus the gram string, and a null weight shows empty
		// text. The count appears only above 1: excessQuantity 2 shows "2", and 1 hides it.
		getProductJob = productsApi.getProductById(
			stationId            = stationId,
			productId            = state.productId,
			toUseCache           = true,
			onFinish             = { getProductJob = null },
			onNotAuthorized      = ::onNotAuthorized,
			onNetworkFailure     = {
				val text = R.string.connectionFailure.getResString()
				logDebug { "text: \"$text\"" }
				Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
			},
			onServerError        = { message ->
				logDebug { "text: \"$message\"" }
				Toast.makeText(thisApp, message, Toast.LENGTH_LONG).show()
			},
			onSuccess            = {
				getImageJob = imageView.setImageFromUrl(
					urlString  = it.imageUrl,
					onFinish   = { getImageJob = null }
				)
				nameTextView.text = it.name
				productWeightTextView.text = it.weightG?.let { "$it ${R.string.gram.getResString()}" }.orEmpty()
				countInCartTextView.visibility = if (state.excessQuantity > 1) VISIBLE else GONE
				countInCartTextView.text = state.excessQuantity.toString()
			}
		)
	}

	/**
	 * Closing cancels both loads.
	 */
	override fun onClose() {
		cancelAllJobs()
	}
}
