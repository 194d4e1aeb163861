package com.lanvovel.mellevo.ui.home

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.ui.articles.article.ArticleActivity
import com.lanvovel.mellevo.ui.market.MarketActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home of the main screen with its banners, nearest station, level card and shortcuts. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun homeShowsBannersNearestStationAndShortcuts() {
        val main = signedInMain()
        val shown = texts(main)
        // counter banners, the level card balance and the purse banner
        listOf("0 / 10 orders", "0 / 100 l", "0.00 UAH", "Litre wallet", "0 L").forEach { assertTrue("$it in $shown", it in shown) }
        // the nearest station by the phone's location and its shop, below the banners and the map
        StandIn.see(main, "Brovary, Kyivska St, 250")
        StandIn.see(main, "Nearest station")
        StandIn.reach(main.findViewById(R.id.go_to_market_card_view)).performClick()
        assertEquals(MarketActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // the shortcuts the server sends, a swipe apart
        listOf("Wallet" to "Cards and litres", "Shop" to "Order at the station", "Coupons" to "Challenges and gifts", "Charity" to "Help with bonuses")
            .forEach { (title, description) -> shortcut(main, title, description) }

        shortcut(main, "Shop").performClick()
        assertEquals(MarketActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPromoBannerOpensItsArticle() {
        val main = signedInMain()
        // the carousel shows the counters first, then the promos: swiped two banners on, it shows promo 1
        val carousel = StandIn.views(main.window.decorView).filterIsInstance<RecyclerView>().first { "0 / 10 orders" in texts(it) }
        carousel.scrollBy(2 * carousel.width, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = (0 until carousel.childCount).map(carousel::getChildAt).single { it.left <= carousel.width / 2 && carousel.width / 2 < it.right }
        StandIn.reach(StandIn.views(shown).first(View::hasOnClickListeners)).performClick()

        val article = StandIn.follow(main, 5000) { it is ArticleActivity }
        assertEquals(ArticleActivity::class.java, article.javaClass)
        StandIn.waitFor(article) { "Double bonuses on A-95" in texts(article) }
        val body = shadowOf(article.findViewById<WebView>(R.id.articleBodyTextView)).lastLoadDataWithBaseURL.data
        assertTrue(body, "Every litre of A-95 brings double bonuses this month." in body)
    }
}
