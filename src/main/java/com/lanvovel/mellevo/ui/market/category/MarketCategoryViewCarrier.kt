/*
 * Shows a market category screen: a title bar with back and search buttons above a content area.
 * The content area first shows a waiting view, then an error view or a products list loaded for
 * the state's station and category. Each state update cancels any pending load, resets the title
 * bar to its expanded form and starts a new request. Closing cancels the request and closes the
 * content area. The nested products list carrier passes scroll, authorization and
 * product-selection events back here, and scroll positions drive the title bar animation.
 */
package com.lanvovel.mellevo.ui.market.category

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketCategoryNameBackEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketCategoryNameSearchEvent
import com.lanvovel.mellevo.io.market.products.productsApi
import com.lanvovel.mellevo.model.products.Product
import com.lanvovel.mellevo.ui.common.error.ErrorState
import com.lanvovel.mellevo.ui.common.error.ErrorViewCarrier
import com.lanvovel.mellevo.ui.common.waiting.WaitingViewCarrier
import com.lanvovel.mellevo.ui.market.common.MarketProductsListState
import com.lanvovel.mellevo.ui.market.common.MarketProductsListViewCarrier
import com.lanvovel.mellevo.ui.market.search.showSearchPopup

import ic.android.system.screenDensityFactor
import ic.android.ui.view.ext.setScale
import ic.android.ui.viewcarrier.CarrierView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.ifaces.cancelable.Cancelable
import ic.struct.collection.ext.copy.copyToList

abstract class MarketCategoryViewCarrier : GenerativeViewCarrier.UnitTransition<MarketCategoryState>() {


	/**
	 * Created once and reused for every successful load; its category name is read from the
	 * current state each time it is asked.
	 */
	private val productsListViewCarrier = object : MarketProductsListViewCarrier() {

		override val categoryName get() = this@MarketCategoryViewCarrier.state.category.name

		// 42 dp truncated to whole pixels, e.g. 126 px at a density factor of 3.
		override val topPaddingPx get() = (42 * screenDensityFactor).toInt()

		override fun onScroll(scrollPositionPx: Int) {
			this@MarketCategoryViewCarrier.onScroll(scrollPositionPx)
		}

		override fun onNotAuthorized() {
			this@MarketCategoryViewCarrier.onNotAuthorized()
		}

		override fun goToProduct(product: Product) {
			this@MarketCategoryViewCarrier.goToProduct(product)
		}

	}


	protected abstract fun goToProduct(product: Product)


	override fun initSubject() = inflateView(R.layout.market_category)


	private fun getBackButton() =
		subject.findViewById<View>(R.id.backButton)

	private fun getTitleTextView() =
		subject.findViewById<TextView>(R.id.titleTextView)

	private fun getTitleBar() =
		subject.findViewById<View>(R.id.titleBar)

	private fun getSearchButton() =
		subject.findViewById<View>(R.id.searchButton)

	private fun getCategoryContentCarrierView() =
		subject.findViewById<CarrierView>(R.id.categoryContentCarrierView)


	/**
	 * Only the back button is wired here; the search button is wired in onUpdateState because its
	 * listener captures that state.
	 */
	override fun onOpen(subject: View) {

		getBackButton().setOnClickListener {
			logAnalyticsMarketCategoryNameBackEvent(state.category.name)
			activity.onBackPressed()
		}

	}


	// Collapses the title bar as the products list scrolls through its first 72 px
	private fun onScroll(scrollPositionPx: Int) {
		// Scroll events can arrive while the carrier is closed; the views are left untouched then.
		if (!isOpen()) return
		// 1 at the top of the list, 0 once scrolled by 72 px or more
		val p = ((scrollPositionPx.toFloat() - 72f) / (0f - 72f)).coerceIn(0f, 1f)
		// Example: at 36 px p is 0.5, so inverted is 0.5; at 0 px p is 1 and inverted is 0.
		val inverted = 1f - p
		// The title scales from 1.2 at the top of the list down to 1.0 once it is collapsed.
		getTitleTextView().setScale((1.2f - 1f) * p + 1f)

		val titleTextView = getTitleTextView()
		val titleBar = getTitleBar()
		val fromX = ((titleBar.measuredWidth - getTitleTextView().measuredWidth) / 2).toFloat()
		val fromY = (16 * screenDensityFactor).toInt().toFloat()
		val toX = (20 * screenDensityFactor).toInt().toFloat()
		val toY = (52 * screenDensityFactor).toInt().toFloat()
		// At the top (p = 1) the title sits 20 dp from the left and 52 dp down; fully scrolled (p
		// = 0) it is centred in the bar and 16 dp down.
		titleTextView.translationX = ((toX - fromX) * p + fromX).toInt().toFloat()
		titleTextView.translationY = (p * (toY - fromY) + fromY).toInt().toFloat()

		// The bar is 90 dp tall at the top and 48 dp once scrolled 72 px; at 36 px it is 69 dp.
		val titleBarHeightPx = (((48f - 90f) * inverted + 90f) * screenDensityFactor).toInt()
		val layoutParams = getTitleBar().layoutParams
		if (layoutParams != null) {
			// Int.MIN_VALUE stands for wrap content, Int.MAX_VALUE for filling the parent
			if (
				layoutParams is LinearLayout.LayoutParams &&
				(getTitleBar().parent as LinearLayout).orientation == LinearLayout.VERTICAL
			) {
				// In a vertical LinearLayout the weight is set to 0 for a fixed height, so the
				// weight does not override the height.
				val height: Int
				val weight: Float
				when (titleBarHeightPx) {
					Int.MIN_VALUE -> { height = ViewGroup.LayoutParams.WRAP_CONTENT; weight = 0f }
					Int.MAX_VALUE -> { height = 0; weight = 1f }
					else -> { height = titleBarHeightPx; weight = 0f }
				}
				// Layout params are reassigned only when they change, so an unchanged height does
				// not request another layout.
				if (height != layoutParams.height || weight != layoutParams.weight) {
					layoutParams.height = height
					layoutParams.weight = weight
					getTitleBar().layoutParams = layoutParams
				}
			} else {
				val height = when (titleBarHeightPx) {
					Int.MIN_VALUE -> ViewGroup.LayoutParams.WRAP_CONTENT
					Int.MAX_VALUE -> ViewGroup.LayoutParams.MATCH_PARENT
					else -> titleBarHeightPx
				}
				if (height != layoutParams.height) {
					layoutParams.height = height
					getTitleBar().layoutParams = layoutParams
				}
			}
		}

		// Elevation stays 0 until 36 px of scroll, then grows to 8 dp at 72 px; e.g. at 54 px
		// inverted is 0.75, giving 4 dp.
		val elevationProgress = ((inverted - 0.5f) / (1f - 0.5f)).coerceIn(0f, 1f)
		getTitleBar().elevation = ((elevationProgress * (8f - 0f) + 0f) * screenDensityFactor).toInt().toFloat()
	}


	/**
	 * Request started by the latest state update; null when none is pending.
	 */
	private var getProductsJob: Cancelable? = null

	private fun cancelAllJobs() {
		getProductsJob?.cancel()
		getProductsJob = null
	}

	override fun onUpdateState(
		subject: View,
		state: MarketCategoryState,
		transition: Unit?
	) {

		// Cancels any request started for an earlier state before the new one is started.
		cancelAllJobs()


		getTitleTextView().text = state.category.name

		// Resets the title bar to its expanded, top-of-list layout for the new state.
		onScroll(0)

		// The listener is set again on each update so the popup gets the current station and
		// category.
		getSearchButton().setOnClickListener {
			logAnalyticsMarketCategoryNameSearchEvent(state.category.name)
			activity.showSearchPopup(
				categoryName = state.category.name,
				stationId = state.stationId,
				categoryId = state.category.id,
				onNotAuthorized = {
					onNotAuthorized()
				},
				goToProduct = {
					goToProduct(it)
				}
			)
		}


		// The waiting view stays until the error or success callback replaces it; an unauthorized
		// response is passed to the subclass without changing the content.
		getCategoryContentCarrierView().setViewCarrier(WaitingViewCarrier())
		// The job is kept so a new state or close can cancel it, and onFinish clears it.
		getProductsJob = productsApi.getProductsByCategory(
			stationId = state.stationId,
			categoryId = state.category.id,
			onFinish = {
				getProductsJob = null
			},
			onNotAuthorized = {
				onNotAuthorized()
			},
			onNetworkFailure = {
				getCategoryContentCarrierView().setViewCarrier(ErrorViewCarrier(), ErrorState.NetworkFailure)
			},
			onServerError = {
				getCategoryContentCarrierView().setViewCarrier(ErrorViewCarrier(), ErrorState.ServerError(it))
			},
			onSuccess = {
				getCategoryContentCarrierView().setViewCarrier(
					productsListViewCarrier,
					MarketProductsListState(
						stationId = state.stationId,
						products = it.copyToList()
					)
				)
			}
		)

	}


	/**
	 * Called by the products request, the search popup and the products list when they report
	 * missing authorization.
	 */
	protected abstract fun onNotAuthorized()


	override fun onClose() {

		cancelAllJobs()

		// Closes whichever carrier the content area holds: the waiting view, the error view or the
		// products list.
		getCategoryContentCarrierView().close()

	}

}
