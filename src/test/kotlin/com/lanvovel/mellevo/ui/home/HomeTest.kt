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

/** B1: the home of the main screen with its banners, nearest station, level card and shortcuts. */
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
        // counter banners, the nearest station by the phone's location, the level card balance,
        // the purse banner and the buttons the server sends
        listOf("0 / 10 orders", "0 / 100 l", "Brovary, Kyivska St, 250", "0.00 UAH", "Litre wallet", "0 L", "Shop", "Coupons")
            .forEach { assertTrue("$it in $shown", it in shown) }

        clickText(main, "Shop")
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
        StandIn.views(shown).first(View::hasOnClickListeners).performClick()

        val article = StandIn.follow(main, 5000) { it is ArticleActivity }
        assertEquals(ArticleActivity::class.java, article.javaClass)
        StandIn.waitFor(article) { "Double bonuses on A-95" in texts(article) }
        val body = shadowOf(article.findViewById<WebView>(R.id.articleBodyTextView)).lastLoadDataWithBaseURL.data
        assertTrue(body, "Every litre of A-95 brings double bonuses this month." in body)
    }
}
