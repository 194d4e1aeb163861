/*
 * Runs the checkout step of a market order for one station. It reads the station id and the
 * allowed time window from the launch extras and builds the screen state from them. User actions
 * go to a view carrier, whose callbacks start payment or authorization, open the success screen,
 * or return to the cart. Payment outcomes come back through onActivityResult: a success is
 * forwarded to the carrier, and failures are shown as toasts. The state is saved to and restored
 * from a bundle, and callers launch this screen with startForResult and decode its result with
 * handleResult.
 */
package com.lanvovel.mellevo.ui.market.checkout

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.market.cart.cartApi
import com.lanvovel.mellevo.io.market.ordering.ProductsOrIngredientsNotAvailable
import com.lanvovel.mellevo.io.payment.bonusvisibility.isBonusPaymentAvailableForMarket
import com.lanvovel.mellevo.model.payment.PayableOrder
import com.lanvovel.mellevo.model.payment.ext.fromBundle
import com.lanvovel.mellevo.ui.auth.startAuthActivity
import com.lanvovel.mellevo.ui.market.checkout.success.MarketOrderingSuccessActivity
import com.lanvovel.mellevo.ui.payment.PaymentActivity
import ic.android.app.thisApp
import ic.android.storage.res.getResColorArgb
import ic.android.storage.res.getResString
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.finishWithResult
import ic.android.ui.activity.ext.nav.startActivityForResult
import ic.android.ui.view.control.activity.StatefulViewControlActivity
import ic.android.util.bundle.Bundle
import ic.util.time.Time
import ua.mellevo.common.log.logDebug

class MarketOrderingActivity : StatefulViewControlActivity<MarketOrderingState>() {

    /**
     * Callbacks from the view carrier; each one either starts another screen or finishes this one.
     */
    private val viewController: MarketOrderingViewCarrier = object : MarketOrderingViewCarrier() {

        override fun onNotAuthorized() {
            // Clears this task's activity stack before the auth screen opens, so back navigation
            // cannot land on a checkout that needs a session.
            finishAffinity()
            startAuthActivity()
        }

        override fun goToPayment(order: PayableOrder) {
            PaymentActivity.startForResult(
                this@MarketOrderingActivity,
                isBonusPaymentAvailableForMarket(),
                order,
                null,
            )
        }

        override fun onSuccess(targetTime: Time) {
            // The result is set before the success screen opens, and its bundle has no
            // afterExcessProducts key, so handleResult in the caller takes the order-success
            // branch.
            finishWithResult(Activity.RESULT_OK, Bundle())
            MarketOrderingSuccessActivity.start(this@MarketOrderingActivity, targetTime)
        }

        override fun backToCart() {
            finish()
        }

        override fun backToCart(productsOrIngredientsNotAvailable: ProductsOrIngredientsNotAvailable) {
            // Once the cart quantities are adjusted for the unavailable items, the returned flag
            // afterExcessProducts = true makes handleResult call onProductsUpdated instead of
            // onOrderSuccess.
            cartApi.updateItemsQuantity(
                stationId = state.stationId,
                productsOrIngredientsNotAvailable = productsOrIngredientsNotAvailable,
            ) {
                finishWithResult(
                    Activity.RESULT_OK,
                    Bundle("afterExcessProducts" to true)
                )
            }
        }

    }

    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))

    override fun initNavigationBarDecorMode() =
        ActivityDecorMode.Solid(getResColorArgb(R.color.white))

    override fun initViewController() = viewController

    // The initial target time is the minimal time
    override fun initState() = MarketOrderingState(
        stationId = (intent?.extras ?: Bundle()).run { if (containsKey("stationId")) getLong("stationId") else null }!!,
        minTime = Time((intent?.extras ?: Bundle()).run { if (containsKey("minTimeMs")) getLong("minTimeMs") else null }!!),
        maxTime = Time((intent?.extras ?: Bundle()).run { if (containsKey("maxTimeMs")) getLong("maxTimeMs") else null }!!),
        targetTime = Time((intent?.extras ?: Bundle()).run { if (containsKey("minTimeMs")) getLong("minTimeMs") else null }!!),
    )

    override fun onActivityResult(
        activityClass: Class<out Activity>,
        result: Bundle,
        isOriginalActivity: Boolean,
    ) {
        when (activityClass) {
            PaymentActivity::class.java -> {
                // The status must be present, or the !! throws; any status other than the four
                // handled here does nothing.
                when (result.getString("status")!!) {
                    "Success" -> {
                        PayableOrder.fromBundle(result.getBundle("order")!!)
                        viewController.notifyPaymentSuccess()
                    }
                    "NetworkFailure" -> {
                        val text = getResString(R.string.connectionFailure)
                        logDebug { "text: \"$text\"" }
                        Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                    }
                    "PaymentError" -> {
                        // A message supplied by the payment result is preferred, and the generic
                        // server error text is shown only when it is absent.
                        val text = result.getString("message")
                            ?: getResString(R.string.serverError)
                        logDebug { "text: \"$text\"" }
                        Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                    }
                    "Canceled" -> {
                        /* Ignore */
                    }
                }
            }
        }
    }

    /**
     * Unlike initState, this reads targetTime from its own key, so a time chosen before recreation
     * is kept; every key must be present or the !! throws.
     */
    override fun implementParseState(bundle: Bundle) = MarketOrderingState(
        stationId = (if (bundle.containsKey("stationId")) bundle.getLong("stationId") else null)!!,
        minTime = Time((if (bundle.containsKey("minTimeMs")) bundle.getLong("minTimeMs") else null)!!),
        maxTime = Time((if (bundle.containsKey("maxTimeMs")) bundle.getLong("maxTimeMs") else null)!!),
        targetTime = Time((if (bundle.containsKey("targetTimeMs")) bundle.getLong("targetTimeMs") else null)!!),
    )

    /**
     * Times are stored as epoch milliseconds under the keys that implementParseState reads back.
     */
    override fun implementSerializeState(state: MarketOrderingState): Bundle = Bundle(
        "stationId" to state.stationId,
        "minTimeMs" to state.minTime.epochMs,
        "maxTimeMs" to state.maxTime.epochMs,
        "targetTimeMs" to state.targetTime.epochMs,
    )

    companion object {

        // Only the window is passed, with request code 0; initState starts the target time at
        // minTime.
        fun startForResult(
            context: Activity,
            stationId: Long,
            minTime: Time,
            maxTime: Time,
        ) {
            context.startActivityForResult(
                MarketOrderingActivity::class.java,
                0,
                Bundle(
                    "stationId" to stationId,
                    "minTimeMs" to minTime.epochMs,
                    "maxTimeMs" to maxTime.epochMs,
                )
            )
        }

        // For example, a bundle holding afterExcessProducts = true calls onProductsUpdated, while
        // an empty bundle or one holding false calls onOrderSuccess.
        fun handleResult(
            resultBundle: Bundle,
            onOrderSuccess: () -> Unit,
            onProductsUpdated: () -> Unit,
        ) {
            // A missing key gives null, which the when below treats the same as false.
            val afterExcessProducts: Boolean? =
                if (resultBundle.containsKey("afterExcessProducts")) resultBundle.getBoolean("afterExcessProducts") else null
            when {
                afterExcessProducts ?: false -> {
                    onProductsUpdated()
                }
                else -> {
                    onOrderSuccess()
                }
            }
        }

    }

}
