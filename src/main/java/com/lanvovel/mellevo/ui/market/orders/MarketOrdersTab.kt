/*
 * Defines the orders tab for a TabsView1 host, titled from the marketOrders string resource. Its
 * view controller is a MarketOrdersViewCarrier whose four callbacks are forwarded to the tab's own
 * abstract methods. A concrete tab subclass therefore supplies bar elevation, not-authorized
 * handling and navigation to the catalog.
 */
package com.lanvovel.mellevo.ui.market.orders

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.common.TabsView1
import ic.android.storage.res.getResString

internal abstract class MarketOrdersTab : TabsView1.Tab<Unit>() {

    override val name: String get() = getResString(R.string.marketOrders)

    protected abstract fun setTopBarElevationPx(elevationPx: Int)
    protected abstract fun setBottomBarElevationPx(elevationPx: Int)
    protected abstract fun onNotAuthorized()
    protected abstract fun goToCatalog()

    override val viewController = object : MarketOrdersViewCarrier() {
        override fun setTopBarElevationPx(elevationPx: Int) =
            this@MarketOrdersTab.setTopBarElevationPx(elevationPx)

        override fun setBottomBarElevationPx(elevationPx: Int) =
            this@MarketOrdersTab.setBottomBarElevationPx(elevationPx)

        override fun onNotAuthorized() =
            this@MarketOrdersTab.onNotAuthorized()

        override fun goToCatalog() =
            this@MarketOrdersTab.goToCatalog()
    }

    /**
     * The tab carries no state of its own, so a fresh Unit is always returned.
     */
    override val initialState: Unit get() = Unit

}
