/*
 * Shows the cart items in a scroll view and hands auth, cart changes, navigation and bar styling
 * to a subclass through abstract hooks. onOpen connects the list's callbacks, turning network
 * failures and server errors into long toasts. It also recomputes the title and bottom bar values
 * on every scroll. onUpdateState copies each state's station id and items into the list.
 */
package com.lanvovel.mellevo.ui.market.cart

import android.view.View
import android.widget.ScrollView
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.products.Product
import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.system.screenDensityFactor
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.struct.set.finite.FiniteSet
import ua.mellevo.common.log.logDebug
import kotlin.math.max
import kotlin.math.min

internal abstract class CartListViewCarrier : GenerativeViewCarrier.UnitTransition<CartListState>() {

	override fun initSubject() = inflateView(R.layout.market_cart_list)

	private val cartItemsListView: CartItemsListView get() = subject.findViewById(R.id.cartItemsListView)

	private val scrollView: ScrollView get() = subject.findViewById(R.id.scrollView)

	override fun onOpen(subject: View) {
		cartItemsListView.onNotAuthorized = ::onNotAuthorized
		cartItemsListView.onNetworkFailure = {
			val text = getResString(R.string.connectionFailure)
			logDebug { "text: \"$text\"" }
			Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
		}
		cartItemsListView.onServerError = { text ->
			logDebug { "text: \"$text\"" }
			Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
		}
		cartItemsListView.onCartUpdated = ::onCartUpdated
		cartItemsListView.goToProduct = ::goToProduct

		// Works out both bar values from the vertical offset in pixels.
		fun updateTransitionValues(scrollY: Int) {
			val bottomBarElevationMax = 16
			// The title bar expand phase goes from 1 at the top down to 0 after 42 dp of scrolling
			val titleBarExpandPhaseMax = 42f
			// Pixels become dp, then phase = 1 - dp/42, clamped to 0..1; e.g. scrollY 42 px at
			// density 2 is 21 dp, giving 0.5.
			val titleBarExpandPhase = (scrollY / screenDensityFactor)
				.let { value -> if (0f == titleBarExpandPhaseMax) 0f else (value - titleBarExpandPhaseMax) / (0f - titleBarExpandPhaseMax) }
				.let { max(0f, it) }
				.let { min(1f, it) }
			setTitleBarExpandPhase(titleBarExpandPhase)

			// Furthest scroll possible: first child's measured height minus the viewport inside
			// the vertical padding, never below 0, and 0 with no child.
			val bottomBarMaxScroll = max(0, (if (scrollView.childCount == 0) 0 else (if (scrollView.childCount == 0) 0 else scrollView.getChildAt(0).measuredHeight)) - (scrollView.height - scrollView.paddingBottom - scrollView.paddingTop))
			// Elevation is the distance left to scroll, capped at 16 px, so the bar flattens near
			// the bottom; e.g. max 500 and scrollY 490 give 10, and overscroll gives 0.
			val bottomBarElevation = (bottomBarMaxScroll - scrollY).let { if (it >= 0) min(bottomBarElevationMax, it) else 0 }

			setBottomBarElevationPx(bottomBarElevation)
		}

		scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ -> updateTransitionValues(scrollY) }
		// The listener only fires on later scrolls, so the current offset is applied here once.
		updateTransitionValues(scrollView.scrollY)
	}

	override fun onUpdateState(subject: View, state: CartListState, transition: Unit?) {
		cartItemsListView.stationId = state.stationId
		cartItemsListView.setItems(state.items)
	}

	protected abstract fun setTitleBarExpandPhase(expandPhase: Float)

	protected abstract fun onNotAuthorized()

	protected abstract fun onCartUpdated()

	protected abstract fun goToProduct(product: Product, removedIngredientIds: FiniteSet<Long>, addedIngredientIds: FiniteSet<Long>, quantityInCart: Int)

	protected abstract fun setBottomBarElevationPx(elevationPx: Int)
}
