/*
 * Walks the shop from the home screen through catalog, product, cart and checkout against the
 * shared server, and separately covers search and the info page. Each step taps by visible text
 * through SharedSteps, then follows to get the next screen; back = true is passed where the step
 * returns to an earlier screen. assertShows needs every given text among StandIn's collected texts
 * and prints them all on failure. The device's cart carries over between tests, so the test that
 * fills it without ordering clears it before it ends.
 */
package com.lanvovel.mellevo.ui.market

import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.ui.SharedSteps
import com.lanvovel.mellevo.ui.market.cart.CartActivity
import com.lanvovel.mellevo.ui.market.checkout.MarketOrderingActivity
import com.lanvovel.mellevo.ui.market.product.ProductActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarketTest {

    companion object { @BeforeClass @JvmStatic fun server() = SharedSteps.start() }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    /**
     * The texts must match exactly, not as substrings, so a price must include its currency sign.
     */
    private fun assertShows(top: android.app.Activity, vararg texts: String) =
        assertTrue(StandIn.texts(top).toString(), StandIn.texts(top).containsAll(texts.toList()))

    /** Catalog, category, product, cart, pickup time, payment by card (declined by the bank), my orders. */
    @Test
    fun orderFromTheShop() {
        val main = SharedSteps.signIn("+380501170001")
        // The card is added first so the payment choice later lists it; its last four digits pick
        // it there.
        val card = SharedSteps.addCard()
        // the home's Shop button (Redirect.Market) opens the catalog of the nearest station with a shop
        MarketActivity.start(main)
        var top = StandIn.follow(main, 3000)
        assertShows(top, "Hot dogs", "Coffee", "Lviv, Horodotska St, 300")
        // the title bar's Search and tabs stay on the screen over the catalog
        for (text in listOf("Search", "Catalog", "Orders")) StandIn.see(top, text)
        SharedSteps.tap(top, "Coffee")
        top = StandIn.follow(top, 2000)
        assertShows(top, "Americano", "45.00 ₴", "Cappuccino")
        StandIn.see(top, "Coffee") // the category's title
        SharedSteps.tap(top, "Americano")
        top = StandIn.follow(top, 2000)
        assertEquals(ProductActivity::class.java, top.javaClass)
        for (text in listOf("Americano", "250 ml")) StandIn.see(top, text)
        for (id in listOf(R.id.productPriceTextView, R.id.quantityTextView)) StandIn.reach(top.findViewById(id))
        // Milk is an add-on to the price: the Americano at 45.00 with milk puts 53.00 in the cart,
        // so the add-on costs 8.00.
        SharedSteps.tap(top, "Milk")
        SharedSteps.tap(top, "Add to cart")
        top = StandIn.follow(top, 2000, back = true)
        assertShows(top, "1 item", "53.00 ₴")
        // a second product: the cart's list is taller than the screen
        SharedSteps.tap(top, "Cappuccino")
        top = StandIn.follow(top, 2000)
        SharedSteps.tap(top, "Add to cart")
        // After the Cappuccino the cart holds 112.00, so the Cappuccino adds 112.00 − 53.00 =
        // 59.00.
        top = StandIn.follow(top, 2000, back = true)
        StandIn.reach(top.findViewById(R.id.cartButton)).performClick()
        top = StandIn.follow(top, 2000)
        assertEquals(CartActivity::class.java, top.javaClass)
        StandIn.see(top, "112.00 ₴")
        SharedSteps.tap(top, "Pay")
        top = StandIn.follow(top, 2000)
        assertEquals(MarketOrderingActivity::class.java, top.javaClass)
        StandIn.see(top, "Total 112.00 ₴")
        // The comment field stays hidden until the add-comment button is tapped.
        assertFalse(top.findViewById<View>(R.id.commentTextInputView).isShown)
        assertTrue(StandIn.reach(top.findViewById(R.id.addCommentButton)).isShown)
        SharedSteps.tap(top, "Submit")
        top = StandIn.follow(top, 3000)
        SharedSteps.tap(top, card.takeLast(4))
        // A declined payment returns to the ordering screen, yet the order already exists on the
        // server, as the next lines check.
        top = StandIn.follow(top, 4000, back = true)
        assertEquals(MarketOrderingActivity::class.java, top.javaClass)
        assertEquals("The payment was declined by the bank.", SharedSteps.lastToast())
        assertTrue(SharedSteps.get("orders/goods").contains("Americano"))
        // The orders tab is opened directly, where the unpaid order must show as failed.
        MarketActivity.start(main, MarketState.Initial.TabToOpen.Orders)
        top = StandIn.follow(main, 3000)
        // my orders: the unpaid one
        assertShows(top, "Americano", "Payment failed")
        StandIn.see(top, "Payment failed")
    }

    /** An added ingredient that ran out (Jalapeno, in the stand-in's seed): the popup shows the ingredients part alone. */
    @Test
    fun anIngredientThatRanOutIsShownWithoutTheProductsPart() {
        val main = SharedSteps.signIn("+380501170003")
        MarketActivity.start(main)
        var top = StandIn.follow(main, 3000)
        SharedSteps.tap(top, "Hot dogs")
        top = StandIn.follow(top, 2000)
        SharedSteps.tap(top, "Classic hot dog")
        top = StandIn.follow(top, 2000)
        // the product's name, price and weight above its four ingredients
        for (text in listOf("Classic hot dog", "180 g")) StandIn.see(top, text)
        StandIn.reach(top.findViewById(R.id.productPriceTextView))
        SharedSteps.tap(top, "Jalapeno")
        SharedSteps.tap(top, "Add to cart")
        top = StandIn.follow(top, 2000, back = true)
        StandIn.reach(top.findViewById(R.id.cartButton)).performClick()
        top = StandIn.follow(top, 2000)
        SharedSteps.tap(top, "Pay")
        top = StandIn.follow(top, 2000)
        SharedSteps.tap(top, "Submit")
        StandIn.follow(top, 2000)
        // Submit raises a popup over the same activity, so the old top is checked rather than a
        // new one.
        assertShows(top, "These ingredients are not available", "Classic hot dog")
        // The products part's wording must be absent, so only the ingredients part shows.
        assertFalse(StandIn.texts(top).toString(), "at the selected station" in StandIn.texts(top))
        // back to the cart, which stays on the device for the other tests: cleared
        StandIn.reach(StandIn.roots(top).firstNotNullOf { it.findViewById<View>(R.id.backToCartButton) }).performClick()
        top = StandIn.follow(top, 2000, back = true)
        StandIn.reach(top.findViewById(R.id.clearButton)).performClick()
        StandIn.follow(top, 500)
        // Clearing asks for a confirmation in its own window, found the same way.
        StandIn.reach(StandIn.roots(top).firstNotNullOf { it.findViewById<View>(R.id.clearCartButton) }).performClick()
        StandIn.follow(top, 1000)
    }

    /** Search in the station's goods (from three letters on), and how the shop works: the info the app loaded at start. */
    @Test
    fun searchAndInfo() {
        val main = SharedSteps.signIn("+380501170002")
        MarketActivity.start(main)
        var top = StandIn.follow(main, 3000)
        StandIn.reach(top.findViewById(R.id.searchButton)).performClick()
        StandIn.follow(top, 500)
        // The field is searched over the whole window; single fails if there is none or more than
        // one.
        val field = StandIn.reach(StandIn.views(top.window.decorView).filter { it.id == R.id.searchTextField }.single() as android.widget.EditText)
        // Two letters must not search, so the Cappuccino stays out of the list.
        field.setText("ca")
        StandIn.follow(top, 1000)
        assertTrue(StandIn.texts(top).toString(), "Cappuccino" !in StandIn.texts(top))
        // Four letters search and filter, so the Cappuccino shows and the hot dog does not.
        field.setText("capp")
        StandIn.follow(top, 1500)
        assertTrue(StandIn.texts(top).toString(), "Cappuccino" in StandIn.texts(top) && "Classic hot dog" !in StandIn.texts(top))
        top.onBackPressed()
        StandIn.follow(top, 300)
        StandIn.reach(top.findViewById(R.id.infoButton)).performClick()
        top = StandIn.follow(top, 1500)
        assertEquals(com.lanvovel.mellevo.ui.common.info.activity.InfoActivity::class.java, top.javaClass)
        // The page is read from the WebView's shadow, whichever of the two load methods the screen
        // used.
        val page = StandIn.views(top.window.decorView).filterIsInstance<android.webkit.WebView>().single()
            .let { org.robolectric.Shadows.shadowOf(it).let { web -> web.lastLoadDataWithBaseURL?.data ?: web.lastLoadData?.data } }
        assertTrue(page, page!!.contains("Order food and goods in the app"))
    }
}
