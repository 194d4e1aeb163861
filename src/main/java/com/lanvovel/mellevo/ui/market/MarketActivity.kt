/*
 * Hosts the market screen through a MarketViewCarrier whose state is a MarketState, and turns that
 * carrier's navigation requests into activity launches. start packs the tab to open as JSON into
 * the intent extras, and initState reads it back to build the Initial state, so the activity has
 * to be started with that extra. Results from the station picker, product and cart screens are
 * dispatched by activity class back into the same carrier, which also gets the back button first.
 */
package com.lanvovel.mellevo.ui.market

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.activity.AuthActivity_
import com.lanvovel.mellevo.model.products.Product
import com.lanvovel.mellevo.ui.market.cart.CartActivity
import com.lanvovel.mellevo.ui.market.product.ProductActivity
import com.lanvovel.mellevo.ui.market.selectstation.SelectStationActivity
import ic.android.application.BaseApplication
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.viewcarrier.CarrierActivity
import ic.android.util.bundle.Bundle
import ic.base.throwables.WrongState
import ic.base.throwables.WrongValue
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.parseOrThrow

class MarketActivity : CarrierActivity<MarketState>() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            tabToOpen: MarketState.Initial.TabToOpen = MarketState.Initial.TabToOpen.Catalog,
        ) {
            // The tab travels as a JSON object under "tabToOpen", where initState expects to find
            // it.
            val bundle = Bundle("tabToOpen" to tabToOpen.toJsonObject())
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            val intent = Intent(context, MarketActivity::class.java)
            if (mode != StartActivityMode.AddToCurrentTask && mode == StartActivityMode.StartInNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * This one instance serves as the view carrier, the target of the back button and the receiver
     * of activity results.
     */
    private val marketViewCarrier = object : MarketViewCarrier() {

        override fun onNotAuthorized() {
            // Finishes this activity and those below it in the task with the same affinity before
            // opening authorization, so back does not return to the market.
            finishAffinity()
            val context: Context = this@MarketActivity
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            val bundle = Bundle()
            val intent = Intent(context, AuthActivity_::class.java)
            if (mode != StartActivityMode.AddToCurrentTask && mode == StartActivityMode.StartInNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        override fun goToSelectStation() = SelectStationActivity.startForResult(this@MarketActivity)

        override fun goToProduct(product: Product) =
            ProductActivity.startForResult(this@MarketActivity, product)

        override fun goToCart(stationId: Long) =
            CartActivity.startForResult(this@MarketActivity, stationId)

        // Lets the carrier fall back to the activity's default back behaviour when it does not
        // handle back itself.
        override fun passOnBackButton() = superOnBackButton()
    }

    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(BaseApplication.instance.resources.getColor(R.color.white))
    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(BaseApplication.instance.resources.getColor(R.color.white))
    override fun initViewCarrier() = marketViewCarrier
    override fun initState(): MarketState = MarketState.Initial(
        MarketState.Initial.TabToOpen.fromJsonObject(
            (intent.extras ?: Bundle()).getString("tabToOpen")?.let { JsonObject.parseOrThrow(it) }!!
        )
    )

    override fun onBackButton() = marketViewCarrier.onBackButton()

    override fun onActivityResult(
        activityClass: Class<out Activity>,
        resultBundle: Bundle,
        isOriginalActivity: Boolean
    ) = when (activityClass) {
        SelectStationActivity::class.java -> {
            // getLong returns 0 for a missing key, so the containsKey check is needed; without it
            // a result with no station id would select station 0 instead of failing at the !!.
            val stationId: Long? = if (resultBundle.containsKey("stationId")) resultBundle.getLong("stationId") else null
            marketViewCarrier.setStation(stationId!!)
            Unit
        }
        // A product result only hands ProductActivity.handleResult a callback that calls
        // updateState on the carrier.
        ProductActivity::class.java -> ProductActivity.handleResult { marketViewCarrier.updateState(Unit) }
        CartActivity::class.java -> CartActivity.handleResult(
            resultBundle,
            { marketViewCarrier.updateState(Unit) },
            {
                // Switches to the Orders tab of the Main state and keeps the station id from Main
                // or Category; the Initial state has no station, so it throws WrongState.
                val state = marketViewCarrier.state
                marketViewCarrier.state = MarketState.Main(
                    when (state) {
                        is MarketState.Initial -> throw WrongState.Runtime()
                        is MarketState.Main -> state.stationId
                        is MarketState.Category -> state.stationId
                    },
                    MarketState.Main.Tab.Orders
                )
            },
        )
        else -> throw WrongValue.Error(activityClass)
    }

    /**
     * Gives the anonymous carrier access to the base onBackButton, because this activity's own
     * override sends back to the carrier.
     */
    private fun superOnBackButton() = super.onBackButton()
}
