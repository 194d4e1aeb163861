/*
 * Runs the cart screen for one station, holding a CartState built from the station id that
 * startForResult puts in the launch extras. The view carrier's navigation requests open the
 * product, ordering or auth screens, and their results come back through onActivityResult. A
 * product edit or a product update during ordering refreshes the same carrier's state, while a
 * successful order closes this screen with the success flag set. Callers decode this screen's
 * result with handleResult: a true flag leads to onOrderSuccess, and a false one, as sent on back,
 * leads to onCartChanged.
 */
package com.lanvovel.mellevo.ui.market.cart

import android.app.Activity
import android.os.Bundle
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.products.Product
import com.lanvovel.mellevo.ui.auth.startAuthActivity
import com.lanvovel.mellevo.ui.market.checkout.MarketOrderingActivity
import com.lanvovel.mellevo.ui.market.product.ProductActivity
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.finishWithResult
import ic.android.ui.activity.ext.nav.startActivityForResult
import ic.android.ui.viewcarrier.CarrierActivity
import ic.android.util.bundle.Bundle
import ic.struct.set.finite.FiniteSet
import ic.util.time.Time

internal class CartActivity : CarrierActivity<CartState>() {

    companion object {
        /**
         * These keys are shared by writer and reader: startForResult and initState use the station
         * key, and finishWithResult and handleResult use the success flag.
         */
        private const val bundleStationId = "stationId"
        private const val bundleIsOrderSuccess = "isOrderSuccess"

        fun startForResult(context: Activity, stationId: Long) {
            context.startActivityForResult(
                activityClass = CartActivity::class.java,
                requestCode = 0,
                extras = Bundle(
                    bundleStationId to stationId
                )
            )
        }

        fun handleResult(
            resultBundle: Bundle,
            onCartChanged: () -> Unit,
            onOrderSuccess: () -> Unit
        ) {
            // Both exits of this activity put the flag in the result bundle, false on back and
            // true after a successful order, so the bundle passed here must carry it.
            val isOrderSuccess = if (resultBundle.containsKey(bundleIsOrderSuccess)) {
                resultBundle.getBoolean(bundleIsOrderSuccess)
            } else {
                null
            }
            if (isOrderSuccess!!) {
                onOrderSuccess()
            } else {
                onCartChanged()
            }
        }
    }

    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(
        color = getResColorArgb(R.color.white)
    )

    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(
        color = getResColorArgb(R.color.white)
    )

    /**
     * When the intent has no extras, an empty Bundle is used instead, so the activity must be
     * started with the station id extra, as startForResult does.
     */
    override fun initState() = CartState(stationId = (intent?.extras ?: Bundle()).run {
        if (containsKey(bundleStationId)) {
            getLong(bundleStationId)
        } else {
            null
        }
    }!!)

    /**
     * One carrier instance is kept in a field, so onActivityResult refreshes the same carrier that
     * initViewCarrier hands to the activity.
     */
    private val cartViewCarrier = object : CartViewCarrier() {

        override fun onNotAuthorized() {
            // finishAffinity finishes this activity and those below it in the task before auth
            // opens, so going back from auth does not land on the cart.
            finishAffinity()
            startAuthActivity(this@CartActivity)
        }

        override fun goToProduct(
            product: Product,
            removedIngredientIds: FiniteSet<Long>,
            addedIngredientIds: FiniteSet<Long>,
            quantityInCart: Int
        ) {
            ProductActivity.startForResult(
                context = this@CartActivity,
                product = product,
                removedIngredientIds = removedIngredientIds,
                addedIngredientIds = addedIngredientIds,
                quantityInCart = quantityInCart
            )
        }

        override fun goToOrdering(stationId: Long, minTime: Time, maxTime: Time) {
            MarketOrderingActivity.startForResult(
                context = this@CartActivity,
                stationId = stationId,
                minTime = minTime,
                maxTime = maxTime
            )
        }

    }

    override fun initViewCarrier(): CartViewCarrier = cartViewCarrier

    /**
     * Back still reports RESULT_OK, with the flag set to false, so the caller's handleResult
     * reloads its cart view.
     */
    override fun onBackButton() {
        finishWithResult(
            Activity.RESULT_OK,
            Bundle(
                bundleIsOrderSuccess to false
            )
        )
    }

    override fun onActivityResult(
        activityClass: Class<out Activity>, result: Bundle, isOriginalActivity: Boolean
    ) {
        when (activityClass) {
            ProductActivity::class.java -> {
                // The product result is not read here; any return from the product screen triggers
                // a cart refresh.
                ProductActivity.handleResult {
                    cartViewCarrier.updateState(Unit)
                }
            }
            // A successful order sends the true flag on to this screen's caller, while updated
            // products only reload the cart.
            MarketOrderingActivity::class.java -> {
                MarketOrderingActivity.handleResult(
                    resultBundle = result,
                    onOrderSuccess = {
                        finishWithResult(
                            Activity.RESULT_OK,
                            Bundle(
                                bundleIsOrderSuccess to true
                            )
                        )
                    },
                    onProductsUpdated = {
                        cartViewCarrier.updateState(Unit)
                    }
                )
            }
        }
    }

}
