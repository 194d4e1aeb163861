/*
 * Runs the market checkout screen: for each MarketOrderingState it shows the station address, cart
 * positions, total price and target time, and it wires the submit button to create an order.
 * onSetState first cancels whatever requests the previous state started, then fires the station
 * and cart requests side by side; the total price request and the submit handler are chained
 * inside the cart callback, so they need the loaded cart items. Every pending request and the
 * waiting popup lives in a nullable Cancelable field that its onFinish clears, and cancelAllJobs
 * runs on each state change and on close. Navigation is left to subclasses through the abstract
 * hooks, and snapshotState rebuilds the state from the chosen time and the typed comment.
 */
package com.lanvovel.mellevo.ui.market.checkout

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketCheckoutBackEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketCheckoutChangeTimeEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketCheckoutChoosePaymentOptionEvent
import com.lanvovel.mellevo.io.market.cart.cartApi
import com.lanvovel.mellevo.io.market.ordering.ProductsOrIngredientsNotAvailable
import com.lanvovel.mellevo.io.market.ordering.marketOrderingApi
import com.lanvovel.mellevo.io.stations.stationsApi
import com.lanvovel.mellevo.model.cart.getTotalPriceUah
import com.lanvovel.mellevo.model.payment.PayableOrder
import com.lanvovel.mellevo.ui.common.waiting.showWaitingPopup
import com.lanvovel.mellevo.ui.market.checkout.productsnotavailable.showProductsOrIngredientsNotAvailablePopup
import com.lanvovel.mellevo.ui.market.checkout.selecttargettime.showSelectTargetTimePopup
import com.lanvovel.mellevo.ui.market.checkout.tooearlypopup.showTooEarlyPopup
import com.lanvovel.mellevo.ui.market.checkout.toolatepopup.showTooLatePopup

import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.ui.activity.ext.keyboard.hideKeyboard
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.android.ui.view.edittext.EditText
import ic.android.ui.view.ext.requestFocusAndKeyboard
import ic.ifaces.cancelable.Cancelable
import ic.ifaces.hascount.HasCount
import ic.util.analytics.trackEvent
import ic.util.locale.currentLocale
import ic.util.text.numbers.formatNumber
import ic.util.text.time.formatTime
import ic.util.time.Time
import ic.util.time.ext.compareTo

import ua.mellevo.common.log.logDebug
import ic.util.text.natural.Plurality

/**
 * Several reads of targetTime use !!, so the time popup, order creation, payment success and
 * snapshotState all rely on onSetState having stored a non-null target time first.
 */
abstract class MarketOrderingViewCarrier: BaseGenerativeSetStateViewController<MarketOrderingState>() {

    /**
     * Open
     */

    protected abstract fun onSuccess(targetTime: Time)

    /**
     * Passed as the not-authorized callback to every request made here: station, cart items, total
     * price, order creation, the products-not-available popup and cart clearing.
     */
    protected abstract fun onNotAuthorized()

    protected abstract fun backToCart()

    /**
     * Receives the PayableOrder returned by a successful createOrder call.
     */
    protected abstract fun goToPayment(order: PayableOrder)

    /**
     * Invoked from the back-to-cart action of the products-not-available popup, with the same
     * unavailable-items result that createOrder reported.
     */
    protected abstract fun backToCart(productsOrIngredientsNotAvailable: ProductsOrIngredientsNotAvailable)

    /**
     * Open override
     */

    override fun initSubject(): View =
        LayoutInflater.from(this.environment.context)
            .inflate(R.layout.market_ordering, this.environment.parentView, false)

    /**
     * Views
     */

    private val backButton: View
        get() = this.subject.findViewById(R.id.backButton)

    /**
     * Like backButton above, each view property calls findViewById on subject at every read
     * instead of caching, so none may be read before initSubject has inflated the layout.
     */
    private val addCommentButton: View
        get() = this.subject.findViewById(R.id.addCommentButton)

    private val addCommentLayout: View
        get() = this.subject.findViewById(R.id.addCommentLayout)

    private val commentLayout: View
        get() = this.subject.findViewById(R.id.commentLayout)

    /**
     * Its value property both restores the comment from the state and supplies the comment sent
     * with the order and kept by snapshotState.
     */
    private val commentTextInputView: EditText
        get() = this.subject.findViewById(R.id.commentTextInputView)

    private val targetTimeTextView: TextView
        get() = this.subject.findViewById(R.id.targetTimeTextView)

    private val stationAddressTextView: TextView
        get() = this.subject.findViewById(R.id.stationAddressTextView)

    private val selectTargetTimeButton: View
        get() = this.subject.findViewById(R.id.selectTargetTimeButton)

    private val totalPriceTextView: TextView
        get() = this.subject.findViewById(R.id.totalPriceTextView)

    private val submitButton: View
        get() = this.subject.findViewById(R.id.submitButton)

    private val productsCountTextView: TextView
        get() = this.subject.findViewById(R.id.productsCountTextView)

    /**
     * Fields
     */

    private var targetTime: Time? = null

    /**
     * Jobs
     */

    private var getStationJob:    Cancelable? = null
    /**
     * Each field holds one pending request, and its onFinish nulls the field so cancelAllJobs
     * skips requests that have finished.
     */
    private var getCartItemsJob:  Cancelable? = null
    private var getTotalPriceJob: Cancelable? = null
    /**
     * Set when submit is pressed; its onFinish also closes the waiting popup.
     */
    private var createOrderJob:   Cancelable? = null
    private var paymentJob:       Cancelable? = null
    /**
     * Set by notifyPaymentSuccess while the cart is cleared on the server.
     */
    private var clearCartJob:     Cancelable? = null

    /**
     * Shared by order creation and cart clearing; whichever request opened it cancels it in its
     * onFinish with !!, so only one of them should be running at a time.
     */
    private var waitingPopup:     Cancelable? = null

    /**
     * Cancels each pending request and the popup, then nulls the field, so a second call, such as
     * onClose after a state change, finds nothing left to cancel.
     */
    private fun cancelAllJobs() {
        this.getStationJob?.cancel()
        this.getStationJob = null

        this.getCartItemsJob?.cancel()
        this.getCartItemsJob = null

        this.getTotalPriceJob?.cancel()
        this.getTotalPriceJob = null

        this.waitingPopup?.cancel()
        this.waitingPopup = null

        this.createOrderJob?.cancel()
        this.createOrderJob = null

        this.paymentJob?.cancel()
        this.paymentJob = null

        this.clearCartJob?.cancel()
        this.clearCartJob = null
    }

    /**
     * A null time is stored but leaves the text view showing the previous text; a non-null time is
     * shown as hours and minutes, for example 9:05 becomes "09:05".
     */
    private fun setTargetTime(time: Time?) {
        this.targetTime = time
        time?.also {
            val targetTimeText =
                it.formatTime("HH:mm", currentLocale, false)
            this.targetTimeTextView.text = targetTimeText
        }
    }

    /**
     * Uses the application context from thisApp rather than the activity and logs the text first;
     * server-error callbacks pass their message straight through.
     */
    private fun showToast(text: String?) {
        logDebug { "text: \"$text\"" }
        Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
    }

    /**
     * Open override
     */

    override fun onOpen() {

        // Logs the back analytics event, then hands off to the activity's own back handling; the
        // cast assumes environment.context is an Activity, as every other cast here does.
        this.backButton.setOnClickListener {
            logAnalyticsMarketCheckoutBackEvent()
            (environment.context as Activity).onBackPressed()
        }

        // Swaps the add-comment row for the input and focuses it with the keyboard raised, the
        // same layout that a non-empty stored comment gets.
        this.addCommentButton.setOnClickListener {
            this.addCommentLayout.visibility = View.GONE
            this.commentLayout.visibility = View.VISIBLE
            this.commentTextInputView.requestFocusAndKeyboard()
        }

    }

    /**
     * Cancelling first keeps callbacks from the previous state's requests from writing into the
     * views after the new state is applied. The station and cart requests then run side by side,
     * and the total price request starts only once cart items arrive.
     */
    override fun onSetState(state: MarketOrderingState) {

        this.cancelAllJobs()

        this.setTargetTime(state.targetTime)

        /**
         * Station address
         */
        this.getStationJob =
            stationsApi.getStationById(
                stationId = state.stationId,
                onFinish = {
                    this.getStationJob = null
                },
                onNotAuthorized = this::onNotAuthorized,
                onNetworkFailure = { showToast(getResString(R.string.connectionFailure)) },
                onServerError = { showToast(it) },
                onSuccess = { station ->

                    this.stationAddressTextView.text = station.fullAddress

                }
            )

        /**
         * Select target time button
         */
        this.selectTargetTimeButton.setOnClickListener {
            logAnalyticsMarketCheckoutChangeTimeEvent()
            // The popup opens at the currently chosen time, not the state's original one, so
            // repeated changes build on each other.
            showSelectTargetTimePopup(
                context = environment.context as Activity,
                targetTime = this.targetTime!!,
                targetTimeChanged = { newTargetTime ->
                    var targetTime = newTargetTime
                    if (targetTime < state.minTime) {
                        // A time before minTime is raised to it and the too-early popup names the
                        // bound: with minTime 10:00, picking 09:30 stores 10:00.
                        targetTime = state.minTime
                        (environment.context as Activity).showTooEarlyPopup(state.minTime)
                    } else if (targetTime > state.maxTime) {
                        // A time after maxTime is likewise lowered to it, so a pick of 22:15
                        // against maxTime 21:00 stores 21:00 and shows the too-late popup.
                        targetTime = state.maxTime
                        (environment.context as Activity).showTooLatePopup(state.maxTime)
                    }
                    this.setTargetTime(targetTime)
                }
            )
        }

        /**
         * Comment
         */
        this.commentTextInputView.value = state.comment
        // A stored comment reopens the input already filled; with none, the add-comment row shows.
        if (state.comment.isEmpty()) {
            this.addCommentLayout.visibility = View.VISIBLE
            this.commentLayout.visibility = View.GONE
        } else {
            this.addCommentLayout.visibility = View.GONE
            this.commentLayout.visibility = View.VISIBLE
        }

        /**
         * Cart items
         */
        this.getCartItemsJob =
            cartApi.getItems(
                stationId = state.stationId,
                onFinish = {
                    this.getCartItemsJob = null
                },
                onNotAuthorized = this::onNotAuthorized,
                onNetworkFailure = { showToast(getResString(R.string.connectionFailure)) },
                onServerError = { showToast(it) },
                onSuccess = { cartItems ->

                    /**
                     * Total price
                     */
                    this.getTotalPriceJob =
                        cartItems.getTotalPriceUah(
                            stationId = state.stationId,
                            onFinish = {
                                this.getTotalPriceJob = null
                            },
                            onNotAuthorized = this::onNotAuthorized,
                            onNetworkFailure = { showToast(getResString(R.string.connectionFailure)) },
                            onServerError = { showToast(it) },
                            onSuccess = { totalPrice ->

                                this.totalPriceTextView.text =
                                    "${getResString(R.string.total)} ${
                                        formatNumber(totalPrice, "0.00", java.util.Locale.getDefault(), ' ')
                                    } \u20b4"

                                this.submitButton.setOnClickListener {
                                    (environment.context as Activity).hideKeyboard()
                                    // This listener is set only after the total price loads, so it
                                    // always sees the cart items from the same load.
                                    logAnalyticsMarketCheckoutChoosePaymentOptionEvent()
                                    // The popup is stored in a field so that cancelAllJobs can
                                    // dismiss it on a state change or close. Otherwise only
                                    // createOrder's onFinish closes it.
                                    waitingPopup = showWaitingPopup(environment.context as Activity)
                                    // The target time and comment are read at click time rather
                                    // than state time, so edits made after the state was applied
                                    // are sent. onFinish closes the popup and clears both fields;
                                    // unavailable products open a popup whose back-to-cart action
                                    // goes to the overload of backToCart, and success forwards the
                                    // order to goToPayment.
                                    createOrderJob =
                                        marketOrderingApi.createOrder(
                                            stationId = state.stationId,
                                            cartItems = cartItems,
                                            time = targetTime!!,
                                            comment = commentTextInputView.value,
                                            onFinish = {
                                                waitingPopup!!.cancel()
                                                waitingPopup = null
                                                createOrderJob = null
                                            },
                                            onNotAuthorized = this::onNotAuthorized,
                                            onNetworkFailure = { showToast(getResString(R.string.connectionFailure)) },
                                            onServerError = { showToast(it) },
                                            onProductsOrIngredientsNotAvailable = { productsOrIngredientsNotAvailable ->
                                                (environment.context as Activity).showProductsOrIngredientsNotAvailablePopup(
                                                    stationId = state.stationId,
                                                    productsOrIngredientsNotAvailable = productsOrIngredientsNotAvailable,
                                                    onNotAuthorized = this::onNotAuthorized,
                                                    backToCart = {
                                                        backToCart(productsOrIngredientsNotAvailable)
                                                    }
                                                )
                                            },
                                            onSuccess = {
                                                goToPayment(it)
                                            }
                                        )
                                }

                            }
                        )

                    val positionsCount =
                        (cartItems as? HasCount)?.count
                            ?: run {
                                // If the items do not expose a count, they are walked once and
                                // counted, so an empty cart gives 0. The label below picks its
                                // word by the last digit, except that 11 to 14 use positionsMany:
                                // 23 uses positionsFew and 21 uses positionsOne.
                                var result = 0L
                                cartItems.forEach { result++ }
                                result
                            }

                    this.productsCountTextView.text =
                        "$positionsCount ${
                            getResString(
                                when (Plurality.of((positionsCount % 100L).toInt())) {
                                    Plurality.One -> R.string.positionsOne
                                    Plurality.Few -> R.string.positionsFew
                                    Plurality.Many -> R.string.positionsMany
                                }
                            ).lowercase()
                        } ${getResString(R.string.inOrder)}"

                }
            )

    }

    /**
     * Public entry point for a completed payment: it shows the waiting popup, records the
     * analytics event, and asks the server to clear the cart for the current state's station. Only
     * after the cart is cleared does onSuccess receive the chosen target time; on any failure the
     * popup closes and a toast or the not-authorized hook runs instead.
     */
    fun notifyPaymentSuccess() {
        this.waitingPopup = showWaitingPopup(environment.context as Activity)
        trackEvent("buta_payment_success")
        this.clearCartJob =
            cartApi.clearCart(
                stationId = this.state.stationId,
                onFinish = {
                    this.waitingPopup!!.cancel()
                    this.waitingPopup = null
                    this.clearCartJob = null
                },
                onNotAuthorized = this::onNotAuthorized,
                onNetworkFailure = { showToast(getResString(R.string.connectionFailure)) },
                onServerError = { showToast(it) },
                onSuccess = {
                    this.onSuccess(targetTime = this.targetTime!!)
                }
            )
    }

    /**
     * On override
     */

    override fun snapshotState(): MarketOrderingState =
        super.snapshotState().let { state ->
            MarketOrderingState(
                stationId = state.stationId,
                minTime = state.minTime,
                maxTime = state.maxTime,
                targetTime = targetTime!!,
                comment = this.commentTextInputView.value
            )
        }

    /**
     * Cancelling here stops any request still in flight from updating views or navigating after
     * the screen has closed, and it dismisses an open waiting popup.
     */
    override fun onClose() {
        this.cancelAllJobs()
    }

}
