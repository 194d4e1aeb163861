/*
 * Drives the market main screen, a title bar with back, info and search buttons above a two-tab
 * view that holds a catalog tab and an orders tab. Each tab reports its own top and bottom bar
 * elevations, which are stored per tab and blended by the tab phase. The top bar elevation is set
 * here, while the bottom bar value goes to the subclass through setBottomBarElevationPx.
 * Navigation and authorization events are forwarded to the abstract hooks, and each state update
 * rebuilds both tabs for the state's station and selects its tab.
 */
package com.lanvovel.mellevo.ui.market.main

import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketBackEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketCatalogueEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketHowItWorksEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketMyOrderEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketSearchEvent
import com.lanvovel.mellevo.io.info.infoApi
import com.lanvovel.mellevo.model.products.Product
import com.lanvovel.mellevo.model.products.ProductCategory
import com.lanvovel.mellevo.ui.common.TabsView1
import com.lanvovel.mellevo.ui.common.info.activity.startInfoActivity
import com.lanvovel.mellevo.ui.market.catalog.MarketCatalogTab
import com.lanvovel.mellevo.ui.market.orders.MarketOrdersTab
import com.lanvovel.mellevo.ui.market.search.showSearchPopup
import ic.android.ui.view.container.ContainerView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.gui.dim.dp.screenDensityFactor
import ic.struct.list.fromarray.ListFromArray

abstract class MarketMainViewCarrier : GenerativeViewCarrier.UnitTransition<MarketMainState>() {

	protected abstract fun goToSelectStation()
	protected abstract fun goToCategory(stationId: Long, category: ProductCategory)
	protected abstract fun goToProduct(product: Product)
	protected abstract fun onNotAuthorized()
	protected abstract fun setBottomBarElevationPx(elevationPx: Float)

	/**
	 * 0 stands for the catalog tab and 1 for the orders tab; the tab listener in onOpen sets it to
	 * the selected index as a float.
	 */
	private var tabsPhase = 0f
	private fun setTabsPhase(value: Float) {
		tabsPhase = value
		updateTopBarElevation()
		updateBottomBarElevation()
	}

	/**
	 * Last elevations in pixels that each tab asked for; all start at 0, so both bars are flat
	 * until a tab reports.
	 */
	private var topBarElevationPxFromCatalogTab = 0
	private var topBarElevationPxFromOrdersTab = 0
	private var bottomBarElevationPxFromCatalogTab = 0
	private var bottomBarElevationPxFromOrdersTab = 0
	/**
	 * Each setter stores its value and recomputes the matching bar at once, so the bar follows
	 * whichever tab changed, weighted by the current phase.
	 */
	private fun setTopBarElevationPxFromCatalogTab(value: Int) { topBarElevationPxFromCatalogTab = value; updateTopBarElevation() }
	private fun setTopBarElevationPxFromOrdersTab(value: Int) { topBarElevationPxFromOrdersTab = value; updateTopBarElevation() }
	private fun setBottomBarElevationPxFromCatalogTab(value: Int) { bottomBarElevationPxFromCatalogTab = value; updateBottomBarElevation() }
	private fun setBottomBarElevationPxFromOrdersTab(value: Int) { bottomBarElevationPxFromOrdersTab = value; updateBottomBarElevation() }
	// Interpolates between the catalog and orders tab elevations by the tabs phase
	private fun updateTopBarElevation() = titleBar.setElevation(
		(tabsPhase * (topBarElevationPxFromOrdersTab - topBarElevationPxFromCatalogTab.toFloat()) + topBarElevationPxFromCatalogTab.toFloat()).toInt().toFloat()
	)
	/**
	 * Same blend as the top bar but without truncating to whole pixels, e.g. catalog 0, orders 8
	 * and phase 1 give 8f, while phase 0 gives 0f.
	 */
	private fun updateBottomBarElevation() = setBottomBarElevationPx(tabsPhase * (bottomBarElevationPxFromOrdersTab - bottomBarElevationPxFromCatalogTab.toFloat()) + bottomBarElevationPxFromCatalogTab.toFloat())

	override fun initSubject() = inflateView(R.layout.market_main)

	private val backButton get() = subject.findViewById<View>(R.id.backButton)
	private val infoButton get() = subject.findViewById<View>(R.id.infoButton)
	private val tabsView get() = subject.findViewById<TabsView1>(R.id.tabsView)
	private val titleBar get() = subject.findViewById<View>(R.id.titleBar)
	private val searchButton get() = subject.findViewById<View>(R.id.searchButton)
	private val marketMainContainerView get() = subject.findViewById<ContainerView>(R.id.marketMainContainerView)

	/**
	 * These listeners read no state, so they are set here rather than on every update.
	 */
	override fun onOpen(subject: View) {
		backButton.setOnClickListener {
			logAnalyticsMarketBackEvent()
			activity.onBackPressed()
		}
		infoButton.setOnClickListener {
			logAnalyticsMarketHowItWorksEvent()
			activity.startInfoActivity(infoApi.marketInfoHtml)
		}
		// Indexes other than 0 and 1 only move the phase and log nothing.
		tabsView.setOnSelectedTabIndexChangedAction { index ->
			setTabsPhase(index.toFloat())
			when (index) {
				0 -> logAnalyticsMarketCatalogueEvent()
				1 -> logAnalyticsMarketMyOrderEvent()
			}
		}
	}

	override fun onUpdateState(subject: View, state: MarketMainState, transition: Unit?) {
		// Set again on each update so the search popup gets the station id of the latest state.
		searchButton.setOnClickListener {
			logAnalyticsMarketSearchEvent()
			activity.showSearchPopup(
				"",
				state.stationId,
				null,
				::onNotAuthorized,
				::goToProduct
			)
		}
		// Rebuilds both tabs for the new state and selects the one named by state.tab; the indexes
		// in the when below must match the order of the array.
		tabsView.open(
			marketMainContainerView,
			ListFromArray(
				arrayOf<TabsView1.Tab<*>>(
					object : MarketCatalogTab() {
						// Reads the state captured by this update, not a later one.
						override val stationId get() = state.stationId
						override fun goToCategory(category: ProductCategory) = this@MarketMainViewCarrier.goToCategory(state.stationId, category)
						override fun goToSelectStation() = this@MarketMainViewCarrier.goToSelectStation()
						override fun onNotAuthorized() = this@MarketMainViewCarrier.onNotAuthorized()
						// Converts the catalog tab's dp value to pixels and maps the two
						// infinities to the Int extremes, e.g. 4 dp with a density factor of 2.75
						// gives 11 px.
						override fun setTopBarElevation(elevation: Float) = setTopBarElevationPxFromCatalogTab(
							if (elevation == Float.NEGATIVE_INFINITY) Int.MIN_VALUE
							else if (elevation == Float.POSITIVE_INFINITY) Int.MAX_VALUE
							else (elevation * screenDensityFactor).toInt()
						)
						// Same conversion as the top bar, applied to the bottom bar value.
						override fun setBottomBarElevation(elevation: Float) = setBottomBarElevationPxFromCatalogTab(
							if (elevation == Float.NEGATIVE_INFINITY) Int.MIN_VALUE
							else if (elevation == Float.POSITIVE_INFINITY) Int.MAX_VALUE
							else (elevation * screenDensityFactor).toInt()
						)
					},
					object : MarketOrdersTab() {
						// Selects the catalog tab directly on the tabs view; this code does not
						// change state.tab.
						override fun goToCatalog() { tabsView.selectedTabIndex = 0 }
						override fun onNotAuthorized() = this@MarketMainViewCarrier.onNotAuthorized()
						// The orders tab already reports pixels, so its values are stored without
						// conversion.
						override fun setTopBarElevationPx(elevationPx: Int) = setTopBarElevationPxFromOrdersTab(elevationPx)
						override fun setBottomBarElevationPx(elevationPx: Int) = setBottomBarElevationPxFromOrdersTab(elevationPx)
					}
				),
				true
			),
			when (state.tab) {
				MarketMainState.Tab.Catalog -> 0
				MarketMainState.Tab.Orders -> 1
			}
		)
	}

}
