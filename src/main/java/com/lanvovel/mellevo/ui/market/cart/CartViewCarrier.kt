/*
 * Runs the market cart screen for one station by loading the station's cart, showing the right
 * content, fetching the total price and starting checkout. Each state update first cancels
 * outstanding requests and then rebinds the clear and submit buttons to the new state. It loads
 * the cart items and shows one of three contents: waiting, then error, empty or the list. After
 * the items arrive it requests their total price. The four Cancelable fields hold the in-flight
 * work and are cancelled on every update and on close. The list carrier reports scroll-driven
 * title-bar phase, bottom-bar elevation, authorization failure, cart changes and product taps back
 * here. Subclasses supply authorization handling and navigation.
 */
package com.lanvovel.mellevo.ui.market.cart

import ic.util.time.Time
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketCartBackEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketCartDeleteCartEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketCartMakePaymentEvent
import com.lanvovel.mellevo.io.market.cart.cartApi
import com.lanvovel.mellevo.io.market.ordering.marketOrderingApi
import com.lanvovel.mellevo.io.market.ordering.ext.prepareOrderFromCart
import com.lanvovel.mellevo.model.cart.getTotalPriceUah
import com.lanvovel.mellevo.model.products.Product
import com.lanvovel.mellevo.ui.common.error.ErrorState
import com.lanvovel.mellevo.ui.common.error.ErrorViewCarrier
import com.lanvovel.mellevo.ui.common.messagepopup1.showMessagePopup1
import com.lanvovel.mellevo.ui.common.waiting.WaitingViewCarrier
import com.lanvovel.mellevo.ui.common.waiting.showWaitingPopup
import com.lanvovel.mellevo.ui.market.cart.clearpopup.showClearCartPopup

import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.system.screenDensityFactor
import ic.android.ui.view.ext.setScale
import ic.android.ui.viewcarrier.CarrierView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.base.vectors.float32vector2.ConstantFloat32Vector2
import ic.base.vectors.float32vector2.Float32Vector2
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2
import ic.ifaces.cancelable.Cancelable
import ic.ifaces.hascount.HasCount
import ic.struct.collection.ext.copy.copyToList
import ic.struct.set.finite.FiniteSet
import ic.util.text.numbers.formatNumber

import java.util.Locale

import ua.mellevo.common.log.logDebug

internal abstract class CartViewCarrier :
    GenerativeViewCarrier.UnitTransition<CartState>()
{
    /**
     * The views below are looked up through getters that call findViewById on every access, so
     * they always resolve against the current subject.
     */
    override fun initSubject() = inflateView(R.layout.market_cart)

    private val backButton get() = subject.findViewById<View>(R.id.backButton)
    private val titleTextView get() = subject.findViewById<View>(R.id.titleTextView)

    private val titleBar get() = subject.findViewById<View>(R.id.titleBar)
    private val bottomBar get() = subject.findViewById<View>(R.id.bottomBar)

    private val clearButton get() = subject.findViewById<View>(R.id.clearButton)
    private val cartContentCarrierView get() = subject.findViewById<CarrierView>(R.id.cartContentCarrierView)

    private val totalPriceTextView get() = subject.findViewById<TextView>(R.id.totalPriceTextView)
    private val submitButton get() = subject.findViewById<View>(R.id.submitButton)

    /**
     * Only the back button is bound here because it needs no state. The clear and submit listeners
     * capture the state, so they are rebound in onUpdateState.
     */
    override fun onOpen(subject: View) {
        backButton.setOnClickListener {
            logAnalyticsMarketCartBackEvent()
            activity.onBackPressed()
        }
    }

    /**
     * An expandPhase of 1 means fully expanded and 0 means fully collapsed. At phase 0.5 the title
     * scale is 1.25 and the bar height is 69dp. The elevation is 0 because it only starts rising
     * once the bar is more than half collapsed.
     */
    internal fun setTitleBarExpandPhase(expandPhase: Float) {
        val expandedToCollapsed = 1f - expandPhase

        // The scale interpolates linearly from 1 when collapsed to 1.5 when expanded.
        val titleScale = (1.5f - 1f) * expandPhase + 1f
        titleTextView.setScale(titleScale)

        val titleBarSize: Int32Vector2 = ConstantInt32Vector2(
            titleBar.measuredWidth,
            titleBar.measuredHeight,
        )
        // Measured sizes are used unscaled; before the first measure pass they are 0.
        val titleSize: Int32Vector2 = ConstantInt32Vector2(
            titleTextView.measuredWidth,
            titleTextView.measuredHeight,
        )
        // When collapsed, the title is centred horizontally from the measured widths and sits 16dp
        // from the top. The value is truncated to whole pixels.
        val collapsedTitleOffset: Float32Vector2 = ConstantFloat32Vector2(
            ((titleBarSize.x - titleSize.x) / 2).toFloat(),
            (16 * screenDensityFactor).toInt().toFloat(),
        )
        // When expanded, the title sits 20dp from the left and 52dp from the top, each truncated
        // to whole pixels.
        val expandedTitleOffset: Float32Vector2 = ConstantFloat32Vector2(
            (20 * screenDensityFactor).toInt().toFloat(),
            (52 * screenDensityFactor).toInt().toFloat(),
        )
        // This is a linear blend between the two offsets, so phase 0 gives the collapsed offset
        // and phase 1 gives the expanded offset.
        val offset: Int32Vector2 = ConstantInt32Vector2(
            ((expandedTitleOffset.x - collapsedTitleOffset.x) * expandPhase + collapsedTitleOffset.x).toInt(),
            (expandPhase * (expandedTitleOffset.y - collapsedTitleOffset.y) + collapsedTitleOffset.y).toInt(),
        )

        val titleView = titleTextView
        titleView.translationX = offset.x.toFloat()
        titleView.translationY = offset.y.toFloat()

        val titleBarView = titleBar
        // The height goes from 48dp collapsed to 90dp expanded. With a density factor of 2, phase
        // 0 gives 96px and phase 1 gives 180px.
        var titleBarHeightPx = (((48 - 90f) * expandedToCollapsed + 90f) * screenDensityFactor).toInt()
        val titleBarLayoutParams = titleBarView.layoutParams
        if (titleBarLayoutParams != null) {
            // Int.MIN_VALUE stands for wrap content, Int.MAX_VALUE for filling the parent
            if (
                titleBarLayoutParams is LinearLayout.LayoutParams &&
                (titleBarView.parent as LinearLayout).orientation == LinearLayout.VERTICAL
            ) {
                // Inside a vertical LinearLayout, a fill-parent height becomes a height of 0 with
                // weight 1. Every other height keeps weight 0.
                val weight: Float
                when (titleBarHeightPx) {
                    Int.MIN_VALUE -> {
                        titleBarHeightPx = ViewGroup.LayoutParams.WRAP_CONTENT
                        weight = 0f
                    }
                    Int.MAX_VALUE -> {
                        titleBarHeightPx = 0
                        weight = 1f
                    }
                    else -> weight = 0f
                }
                // The layout params are reassigned only when something changed, because
                // reassigning them requests a new layout and this runs on every scroll step.
                if (titleBarHeightPx != titleBarLayoutParams.height || weight != titleBarLayoutParams.weight) {
                    titleBarLayoutParams.height = titleBarHeightPx
                    titleBarLayoutParams.weight = weight
                    titleBarView.layoutParams = titleBarLayoutParams
                }
            } else {
                // Outside a vertical LinearLayout, the sentinels map straight to WRAP_CONTENT and
                // MATCH_PARENT, and no weight is involved.
                when (titleBarHeightPx) {
                    Int.MIN_VALUE -> titleBarHeightPx = ViewGroup.LayoutParams.WRAP_CONTENT
                    Int.MAX_VALUE -> titleBarHeightPx = ViewGroup.LayoutParams.MATCH_PARENT
                }
                if (titleBarHeightPx != titleBarLayoutParams.height) {
                    titleBarLayoutParams.height = titleBarHeightPx
                    titleBarView.layoutParams = titleBarLayoutParams
                }
            }
        }

        // This maps expandedToCollapsed from the range 0.5–1 onto 0–1. For example, 0.75 gives
        // 0.5, which after clamping yields 4dp of elevation, and a fully collapsed bar gets 8dp.
        val titleBarElevationPhase = (expandedToCollapsed - 0.5f) / (1f - 0.5f)
        val clampedElevationPhase = when {
            titleBarElevationPhase < 0f -> 0f
            titleBarElevationPhase > 1f -> 1f
            else -> titleBarElevationPhase
        }

        titleBar.elevation = (clampedElevationPhase * 8 * screenDensityFactor).toInt().toFloat()
    }

    /**
     * The list carrier calls this with a value already in pixels.
     */
    internal fun setBottomBarElevationPx(elevationPx: Int) {
        bottomBar.elevation = elevationPx.toFloat()
    }

    /**
     * Cancelling on close keeps late responses from touching the views of a closed screen.
     */
    override fun onClose() {
        cancelAllJobs()
    }

    /**
     * Because cancel() returns Unit?, also runs whether or not the field was null, so every field
     * ends up null.
     */
    private fun cancelAllJobs() {
        getCartItemsJob?.cancel().also { getCartItemsJob = null }
        getTotalPriceJob?.cancel().also { getTotalPriceJob = null }
        prepareOrderJob?.cancel().also { prepareOrderJob = null }
        waitingPopup?.cancel().also { waitingPopup = null }
    }

    /**
     * Each job field is also cleared by the first callback passed to its request.
     */
    private var getCartItemsJob: Cancelable? = null
    private var getTotalPriceJob: Cancelable? = null

    private var prepareOrderJob: Cancelable? = null

    /**
     * The waiting popup is held as a Cancelable so it is dismissed through the same path as the
     * requests.
     */
    private var waitingPopup: Cancelable? = null

    /**
     * Cancelling first stops responses for an earlier state from overwriting the content built for
     * this one.
     */
    override fun onUpdateState(subject: View, state: CartState, transition: Unit?) {
        cancelAllJobs()

        clearButton.setOnClickListener {
            logAnalyticsMarketCartDeleteCartEvent()
            // After the clear popup completes, updateState(Unit) reloads the cart for the same
            // station.
            activity.showClearCartPopup(state.stationId) {
                updateState(Unit)
            }
        }

        // The waiting content stays until getItems reports success, a network failure or a server
        // error message.
        cartContentCarrierView.setViewCarrier(WaitingViewCarrier())
        // The count comes from HasCount when the result provides it; otherwise it is found by
        // iterating once.
        getCartItemsJob = cartApi.getItems(
            state.stationId,
            { getCartItemsJob = null },
            ::onNotAuthorized,
            { cartContentCarrierView.setViewCarrier(ErrorViewCarrier(), ErrorState.NetworkFailure) },
            { message -> cartContentCarrierView.setViewCarrier(ErrorViewCarrier(), ErrorState.ServerError(message)) },
        ) { cartItems ->
            val count = when (cartItems) {
                is HasCount -> cartItems.count
                else -> cartItems.run { var c = 0L; forEach { c++ }; c }
            }
            // An empty cart hides the clear button, since there is nothing to delete.
            when (count) {
                0L -> {
                    clearButton.visibility = View.GONE
                    cartContentCarrierView.setViewCarrier(EmptyCartViewCarrier())
                }
                else -> {
                    clearButton.visibility = View.VISIBLE
                    // The anonymous list carrier forwards each of its hooks to the matching method
                    // of this carrier.
                    cartContentCarrierView.setViewCarrier(
                        object : CartListViewCarrier() {
                            override fun setTitleBarExpandPhase(expandPhase: Float) {
                                this@CartViewCarrier.setTitleBarExpandPhase(expandPhase)
                            }
                            override fun setBottomBarElevationPx(elevationPx: Int) {
                                this@CartViewCarrier.setBottomBarElevationPx(elevationPx)
                            }
                            override fun onNotAuthorized() {
                                this@CartViewCarrier.onNotAuthorized()
                            }
                            // Any cart change reruns onUpdateState, which cancels the jobs and
                            // refetches both the items and the total.
                            override fun onCartUpdated() {
                                this@CartViewCarrier.updateState(Unit)
                            }
                            override fun goToProduct(
                                product: Product,
                                removedIngredientIds: FiniteSet<Long>,
                                addedIngredientIds: FiniteSet<Long>,
                                quantityInCart: Int,
                            ) {
                                this@CartViewCarrier.goToProduct(
                                    product = product,
                                    removedIngredientIds = removedIngredientIds,
                                    addedIngredientIds = addedIngredientIds,
                                    quantityInCart = quantityInCart,
                                )
                            }
                        },
                        CartListState(
                            stationId = state.stationId,
                            items = cartItems.copyToList(),
                        ),
                    )
                }
            }

            // The total is requested only after the items load successfully, and it is computed
            // from those same items. It is stored in its own job field so it can be cancelled
            // independently.
            getTotalPriceJob = cartItems.getTotalPriceUah(
                state.stationId,
                { getTotalPriceJob = null },
                ::onNotAuthorized,
                {
                    // The total text is cleared on failure so that an old total is not left on
                    // screen.
                    totalPriceTextView.text = ""
                    Toast.makeText(thisApp, getResString(R.string.connectionFailure), Toast.LENGTH_LONG).show()
                },
                { message ->
                    totalPriceTextView.text = ""
                    // A server error message is shown in a popup, whereas a network failure only
                    // gets a toast.
                    activity.showMessagePopup1(message)
                },
            ) { totalPriceUah ->
                totalPriceTextView.text = "${
                    formatNumber(totalPriceUah, "0.00", Locale.getDefault(), ' ')
                } ₴"
            }
        }

        // Submitting shows the waiting popup and asks the ordering API to prepare an order from
        // this station's cart. The first callback clears the job and dismisses the popup. On
        // success, the prepared order's minimum and maximum times go to goToOrdering.
        submitButton.setOnClickListener {
            logAnalyticsMarketCartMakePaymentEvent()
            waitingPopup = activity.showWaitingPopup()
            prepareOrderJob = marketOrderingApi.prepareOrderFromCart(
                state.stationId,
                {
                    prepareOrderJob = null
                    waitingPopup?.cancel().also { waitingPopup = null }
                },
                ::onNotAuthorized,
                {
                    // The resolved connection-failure text is logged before it is shown as a
                    // toast.
                    val text = getResString(R.string.connectionFailure)
                    logDebug { "text: \"$text\"" }
                    Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                },
                { message -> activity.showMessagePopup1(message) },
            ) { preparedOrder ->
                goToOrdering(
                    stationId = state.stationId,
                    minTime = preparedOrder.minTime,
                    maxTime = preparedOrder.maxTime,
                )
            }
        }
    }

    /**
     * This is called from every request in this carrier and its list carrier when the API reports
     * the user as not authorized.
     */
    protected abstract fun onNotAuthorized()

    /**
     * This receives the product tapped in the list together with its removed and added ingredient
     * ids and its quantity in the cart.
     */
    protected abstract fun goToProduct(
        product: Product,
        removedIngredientIds: FiniteSet<Long>,
        addedIngredientIds: FiniteSet<Long>,
        quantityInCart: Int,
    )

    /**
     * This receives the station and the time window from the prepared order.
     */
    protected abstract fun goToOrdering(stationId: Long, minTime: Time, maxTime: Time)

}
