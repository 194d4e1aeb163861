/*
 * Hosts the market screen: it inflates the market layout, shows one inner view carrier chosen by
 * the current MarketState, and keeps a cart button bar in step with the selected station. Each
 * state change goes through onUpdateState. That method swaps the carrier in marketCarrierView,
 * picks a slide direction when a transition is passed, and refreshes the cart. A cart refresh is
 * two chained async requests, first the items and then the total price. Their handles live in
 * fields, so a new refresh or a close cancels both. Navigation that leaves the market, and back
 * presses it does not handle, are passed to the abstract hooks that a subclass implements.
 */
package com.lanvovel.mellevo.ui.market

import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketCartEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketCategoryNameCartEvent
import com.lanvovel.mellevo.io.market.cart.cartApi
import com.lanvovel.mellevo.model.Station
import com.lanvovel.mellevo.model.cart.getTotalPriceUah
import com.lanvovel.mellevo.model.cart.totalProductsCount
import com.lanvovel.mellevo.model.products.Product
import com.lanvovel.mellevo.model.products.ProductCategory
import com.lanvovel.mellevo.ui.market.category.MarketCategoryState
import com.lanvovel.mellevo.ui.market.category.MarketCategoryViewCarrier
import com.lanvovel.mellevo.ui.market.initial.MarketInitialViewCarrier
import com.lanvovel.mellevo.ui.market.main.MarketMainState
import com.lanvovel.mellevo.ui.market.main.MarketMainViewCarrier

import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.ui.view.trans.AndroidViewTransition
import ic.android.ui.view.trans.SimpleAndroidViewTransition
import ic.android.ui.viewcarrier.CarrierView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.ifaces.cancelable.Cancelable
import ic.ifaces.hascount.HasCount
import ic.util.text.numbers.formatNumber

import java.util.Locale

import ua.mellevo.common.log.logDebug
import ic.util.text.natural.Plurality

/**
 * A subclass must supply the five navigation hooks at the bottom. State is a MarketState, and the
 * transition type is Unit, so a transition only says whether to animate.
 */
abstract class MarketViewCarrier : GenerativeViewCarrier.UnitTransition<MarketState>() {

    override fun initSubject() = inflateView(R.layout.market)

    // UI

    private val cartButton get() = subject.findViewById<View>(R.id.cartButton)

    /**
     * Each of these getters looks the view up in the inflated layout on every read instead of
     * caching it, so they only work once initSubject has produced subject.
     */
    private val emptyCartButton get() = subject.findViewById<View>(R.id.emptyCartButton)

    private val cartProductsCountTextView get() = subject.findViewById<TextView>(R.id.cartProductsCountTextView)

    private val cartTotalPriceTextView get() = subject.findViewById<TextView>(R.id.cartTotalPriceTextView)

    private val bottomBar get() = subject.findViewById<View>(R.id.bottomBar)

    private val marketCarrierView get() = subject.findViewById<CarrierView>(R.id.marketCarrierView)

    /**
     * The state is read when the click happens, not when the listener is set. In Initial no
     * station is known yet, so a click does nothing.
     */
    override fun onOpen(subject: View) {
        cartButton.setOnClickListener {
            when (val state = state) {
                is MarketState.Initial -> Unit
                is MarketState.Main -> {
                    logAnalyticsMarketCartEvent()
                    goToCart(state.stationId)
                }
                is MarketState.Category -> {
                    logAnalyticsMarketCategoryNameCartEvent(state.category.name)
                    goToCart(state.stationId)
                }
            }
        }
    }

    /**
     * Each handle is non-null only while its request is in flight. The request's onFinish callback
     * clears it, and cancelAllJobs cancels and clears it.
     */
    private var getCartItemsJob: Cancelable? = null

    private var getCartTotalPriceJob: Cancelable? = null

    /**
     * This runs before every refresh, so callbacks from an earlier station's requests cannot
     * overwrite the new cart. onClose also calls it, so no callback touches views after the screen
     * closes.
     */
    private fun cancelAllJobs() {
        getCartItemsJob?.cancel()
        getCartItemsJob = null

        getCartTotalPriceJob?.cancel()
        getCartTotalPriceJob = null
    }

    /**
     * Both cart buttons stay hidden until the item request succeeds. On an auth, network or server
     * failure neither button is shown again, and only a long toast appears.
     */
    private fun updateCart(stationId: Long) {
        cancelAllJobs()

        // Update UI
        emptyCartButton.visibility = View.GONE
        cartButton.visibility = View.GONE

        // Errors are toasted through the application context from thisApp rather than through the
        // view. A network failure shows the connectionFailure string, and a server error shows the
        // text the server returned.
        getCartItemsJob = cartApi.getItems(
            stationId = stationId,

            onFinish = {
                getCartItemsJob = null
            },

            onNotAuthorized = ::onNotAuthorized,

            onNetworkFailure = {
                val text = getResString(R.string.connectionFailure)
                logDebug { "text: \"$text\"" }
                Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
            },

            onServerError = { text ->
                logDebug { "text: \"$text\"" }
                Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
            },

            onSuccess = { cartItems ->

                // Collections without a known count are counted item by item
                val itemsCount = if (cartItems is HasCount) {
                    cartItems.count
                } else {
                    var counted = 0L
                    cartItems.forEach { counted++ }
                    counted
                }

                if (itemsCount == 0L) {

                    // Update UI
                    emptyCartButton.visibility = View.VISIBLE

                } else {

                    // Update UI
                    cartButton.visibility = View.VISIBLE

                    // The label shows totalProductsCount. itemsCount only decides which of the two
                    // buttons becomes visible.
                    val cartProductsCount = cartItems.totalProductsCount

                    // The plural suffix depends on the last digit, except that 11 to 14 pick
                    // goods_many: 1 picks goods_one, 3 picks goods_few, and 5 or 20 picks goods_many.
                    cartProductsCountTextView.text = "$cartProductsCount ${
                        getResString(when (Plurality.of(cartProductsCount)) {
                            Plurality.One -> R.string.goods_one
                            Plurality.Few -> R.string.goods_few
                            Plurality.Many -> R.string.goods_many
                        })
                    }"

                    // The price is requested only after the items arrive, because it is computed
                    // from cartItems. Its handle is kept apart from the items handle so that
                    // cancelAllJobs can stop it too. The result is formatted with the pattern
                    // "0.00" and the ₴ sign is appended.
                    getCartTotalPriceJob = cartItems.getTotalPriceUah(
                        stationId = stationId,

                        onFinish = {
                            getCartTotalPriceJob = null
                        },

                        onNotAuthorized = ::onNotAuthorized,

                        onNetworkFailure = {
                            val text = getResString(R.string.connectionFailure)
                            logDebug { "text: \"$text\"" }
                            Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                        },

                        onServerError = { text ->
                            logDebug { "text: \"$text\"" }
                            Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                        },

                        onSuccess = { cartTotalPriceUah ->
                            cartTotalPriceTextView.text =
                                formatNumber(cartTotalPriceUah, "0.00", Locale.getDefault(), ' ') + " ₴"
                        }
                    )
                }
            }
        )
    }

    // Main Page

    private var pagesPhase = 0f

    /**
     * A phase of 0 uses the main page's elevation and 1 uses the category page's. Values in
     * between blend the two.
     */
    private fun setPagesPhase(value: Float) {
        pagesPhase = value
        updateBottomBarElevation()
    }

    private var bottomBarElevationPxFromMainPage = 0f

    private fun setBottomBarElevationPxFromMainPage(value: Float) {
        bottomBarElevationPxFromMainPage = value
        updateBottomBarElevation()
    }

    /**
     * The category page has no way to report an elevation, so its value stays at this 16 px
     * default.
     */
    private var bottomBarElevationPxFromCategoryPage = 16f

    private fun setBottomBarElevationPxFromCategoryPage(value: Float) {
        bottomBarElevationPxFromCategoryPage = value
        updateBottomBarElevation()
    }

    /**
     * The elevation is interpolated linearly, then truncated to a whole pixel. For example, with
     * phase 0.3, main 4 and category 16: 0.3 × 12 + 4 = 7.6, which becomes 7.
     */
    private fun updateBottomBarElevation() {
        bottomBar.elevation = (
            (pagesPhase *
            (bottomBarElevationPxFromCategoryPage - bottomBarElevationPxFromMainPage)) +
            bottomBarElevationPxFromMainPage
        ).toInt().toFloat()
    }

    /**
     * One instance is created and reused for every Main state, unlike the Initial carrier. Its
     * goToCategory sets this carrier's state, which triggers onUpdateState and slides to the
     * category page.
     */
    private val mainViewCarrier: MarketMainViewCarrier = object : MarketMainViewCarrier() {
        override fun setBottomBarElevationPx(elevationPx: Float) {
            setBottomBarElevationPxFromMainPage(elevationPx)
        }
        override fun onNotAuthorized() {
            this@MarketViewCarrier.onNotAuthorized()
        }
        override fun goToSelectStation() {
            this@MarketViewCarrier.goToSelectStation()
        }
        override fun goToCategory(stationId: Long, category: ProductCategory) {
            this@MarketViewCarrier.state = MarketState.Category(stationId, category)
        }
        override fun goToProduct(product: Product) {
            this@MarketViewCarrier.goToProduct(product)
        }
    }

    // Category Page

    private val categoryViewCarrier: MarketCategoryViewCarrier = object : MarketCategoryViewCarrier() {
        // Returning from a category to the main page is handled by onBackButton, not by this
        // child. It only forwards auth failures and product opens.
        override fun onNotAuthorized() {
            this@MarketViewCarrier.onNotAuthorized()
        }
        override fun goToProduct(product: Product) {
            this@MarketViewCarrier.goToProduct(product)
        }
    }

    // Implementation

    override fun onUpdateState(
        subject: View,
        state: MarketState,
        transition: Unit?
    ) {
        // When a transition is given, the slide comes from the carrier's state property. Entering
        // Main while it is Category slides LeftToRight. Entering Category while it is Main slides
        // RightToLeft. Every other pair, and a null transition, uses None.
        when (state) {

            is MarketState.Initial -> {

                // A fresh Initial carrier is built on each update. Once it loads a station, the
                // cart is refreshed and the state moves to Main with the tab mapped from
                // tabToOpen.
                marketCarrierView.setViewCarrier(object : MarketInitialViewCarrier() {

                    override fun onStationLoaded(station: Station) {
                        updateCart(station.id)
                        this@MarketViewCarrier.state = MarketState.Main(
                            stationId = station.id,
                            tab = when (state.tabToOpen) {
                                is MarketState.Initial.TabToOpen.Catalog -> {
                                    MarketState.Main.Tab.Catalog
                                }
                                is MarketState.Initial.TabToOpen.Orders -> {
                                    MarketState.Main.Tab.Orders
                                }
                            },
                        )
                    }

                    override fun onNotAuthorized() {
                        this@MarketViewCarrier.onNotAuthorized()
                    }
                })
            }

            is MarketState.Main -> {
                // The outer and inner tab types differ, so each Main tab is mapped one-to-one onto
                // a MarketMainState tab.
                marketCarrierView.setViewCarrier(
                    viewCarrier = mainViewCarrier,
                    state = MarketMainState(
                        stationId = state.stationId,
                        tab = when (state.tab) {
                            is MarketState.Main.Tab.Catalog -> {
                                MarketMainState.Tab.Catalog
                            }
                            is MarketState.Main.Tab.Orders -> {
                                MarketMainState.Tab.Orders
                            }
                        }
                    ),
                    externalTransition = transition?.let {
                        when (this@MarketViewCarrier.state) {
                            is MarketState.Initial -> {
                                AndroidViewTransition.None
                            }
                            is MarketState.Main -> {
                                AndroidViewTransition.None
                            }
                            is MarketState.Category -> {
                                SimpleAndroidViewTransition.LeftToRight()
                            }
                        }
                    } ?: AndroidViewTransition.None
                )
                // The cart is refreshed on every Main update, even when the station is unchanged.
                // The cancel inside updateCart drops any request still running.
                updateCart(state.stationId)
            }

            is MarketState.Category -> {
                marketCarrierView.setViewCarrier(
                    viewCarrier = categoryViewCarrier,
                    state = MarketCategoryState(
                        stationId = state.stationId,
                        category = state.category
                    ),
                    externalTransition = transition?.let {
                        when (this@MarketViewCarrier.state) {
                            is MarketState.Initial -> {
                                AndroidViewTransition.None
                            }
                            is MarketState.Main -> {
                                SimpleAndroidViewTransition.RightToLeft()
                            }
                            is MarketState.Category -> {
                                AndroidViewTransition.None
                            }
                        }
                    } ?: AndroidViewTransition.None
                )
                updateCart(state.stationId)
            }
        }
    }

    // API

    fun setStation(stationId: Long) {
        // The current page is kept and only the station changes: Main keeps its tab, Category
        // keeps its category, and Initial goes straight to the Catalog tab.
        updateCart(stationId)
        when (val state = state) {
            is MarketState.Initial -> {
                this.state = MarketState.Main(
                    stationId = stationId,
                    tab = MarketState.Main.Tab.Catalog
                )
            }
            is MarketState.Main -> {
                this.state = MarketState.Main(
                    stationId = stationId,
                    tab = state.tab,
                )
            }
            is MarketState.Category -> {
                this.state = MarketState.Category(
                    stationId = stationId,
                    category = state.category
                )
            }
        }
    }

    /**
     * Back from a category always returns to the Catalog tab, whichever tab was open before. In
     * Initial and Main the press goes to the host.
     */
    fun onBackButton() {
        when (val state = state) {
            is MarketState.Initial -> {
                passOnBackButton()
            }
            is MarketState.Main -> {
                passOnBackButton()
            }
            is MarketState.Category -> {
                this.state = MarketState.Main(
                    stationId = state.stationId,
                    tab = MarketState.Main.Tab.Catalog
                )
            }
        }
    }

    /**
     * Jobs are cancelled before the inner carrier closes, so no cart callback can touch views
     * after closing.
     */
    override fun onClose() {
        cancelAllJobs()
        marketCarrierView.close()
    }

    // External implementation

    protected abstract fun goToSelectStation()

    /**
     * Called for back presses the market does not consume, that is, in the Initial and Main
     * states.
     */
    protected abstract fun passOnBackButton()

    /**
     * Called on auth failure from the cart and price requests, and from every child carrier.
     */
    protected abstract fun onNotAuthorized()

    protected abstract fun goToProduct(product: Product)

    /**
     * Called only from the cart button, and only in states that already carry a station id.
     */
    protected abstract fun goToCart(stationId: Long)
}
