/*
 * Binds one product row: its image, name, optional weight and volume, price, and a cart-count
 * badge that is fetched from the cart API. Each state update first cancels the image load and
 * count request left from the previous bind. Closing the carrier cancels them too. Subclasses
 * supply the station, the category name used for analytics, and callbacks for navigation and lost
 * authorization.
 */
package com.lanvovel.mellevo.ui.market.common

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketCategoryNameProductNameEvent
import com.lanvovel.mellevo.io.market.cart.cartApi
import com.lanvovel.mellevo.io.market.cart.getTotalProductQuantityInCart
import com.lanvovel.mellevo.model.products.Product
import ic.android.storage.res.getResString
import ic.android.ui.activity.ext.keyboard.hideKeyboard
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.design.task.Task
import ic.graphics.util.ResizeMode
import ic.ifaces.cancelable.Cancelable
import ic.util.text.number.formatNumber
import java.util.Locale

abstract class MarketProductsItemViewCarrier
	: GenerativeViewCarrier.UnitTransition<Product>()
{

	override fun initSubject() = inflateView(R.layout.market_products_item)

	// Holds the pending cart-count request. It is null when no request is in flight.
	private var countProductTask: Cancelable? = null

	// Holds the pending image load for the current product. It is null when nothing is loading.
	private var loadImageTask: Task? = null

	private fun cancelAllTasks() {

		countProductTask?.cancel()
		countProductTask = null

		loadImageTask?.cancel()
		loadImageTask = null

	}

	override fun onUpdateState(subject: View, state: Product, transition: Unit?) {

		// Cancels the previous bind's work first, so a slow image or count for an earlier product
		// cannot land in this row after it is rebound.
		cancelAllTasks()

		loadImageTask = subject
			.findViewById<ImageView>(R.id.imageView)
			.setImageFromUrl(
				urlString = state.imageUrl,
				resizeMode = ResizeMode.MaxDimension(256),
			)

		subject.findViewById<TextView>(R.id.nameTextView).text = state.name

		// A null weight hides its label, so a row rebound from a product that had a weight shows
		// no stale value.
		if (state.weightG == null) {
			getProductWeightTextView().visibility = View.GONE
		} else {
			getProductWeightTextView().visibility = View.VISIBLE
			getProductWeightTextView().text = "${state.weightG} ${getResString(R.string.gram)}"
		}

		if (state.volumeMl == null) {
			getProductVolumeTextView().visibility = View.GONE
		} else {
			getProductVolumeTextView().visibility = View.VISIBLE
			getProductVolumeTextView().text = "${state.volumeMl} ${getResString(R.string.ml)}"
		}

		getPriceTextView().text = "${state.priceUah.formatNumber("0.00", Locale.getDefault(), ' ')} ₴"

		// Hides the badge until the new count arrives, so a reused row never shows the previous
		// product's count. It stays hidden if the request fails.
		getCountInCartTextView().visibility = View.GONE
		// onFinish drops the reference so cancelAllTasks skips a finished request.
		countProductTask = cartApi.getTotalProductQuantityInCart(
			stationId = stationId,
			productId = state.id,
			onFinish = { countProductTask = null },
			onNotAuthorized = ::onNotAuthorized,
			onNetworkFailure = {},
			onServerError = {},
			onSuccess = { count -> when (count) {
				// A count of zero hides the badge rather than showing "0".
				0 -> getCountInCartTextView().visibility = View.GONE
				else -> {
					getCountInCartTextView().visibility = View.VISIBLE
					getCountInCartTextView().text = count.toString()
				}
			} },
		)

		// The listener is replaced on every bind, so a click always refers to the product that is
		// bound now.
		getClickableView().setOnClickListener {
			logAnalyticsMarketCategoryNameProductNameEvent(categoryName, state.name)
			activity.hideKeyboard()
			goToProduct(state)
		}

	}

	private fun getProductWeightTextView() = subject.findViewById<TextView>(R.id.productWeightTextView)

	private fun getProductVolumeTextView() = subject.findViewById<TextView>(R.id.productVolumeTextView)

	private fun getPriceTextView() = subject.findViewById<TextView>(R.id.priceTextView)

	private fun getCountInCartTextView() = subject.findViewById<TextView>(R.id.countInCartTextView)

	private fun getClickableView() = subject.findViewById<View>(R.id.clickableView)

	protected abstract val stationId: StationId

	abstract protected fun onNotAuthorized()

	abstract protected fun goToProduct(product: Product)

	abstract protected val categoryName: String

	// Cancels the pending work so that no callback updates a view after its carrier has closed.
	override fun onClose() {
		cancelAllTasks()
	}

}
