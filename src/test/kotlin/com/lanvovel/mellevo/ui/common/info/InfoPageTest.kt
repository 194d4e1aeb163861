/*
 * Follows the home's coupons button, then the coupons screen's info button, to InfoActivity. It
 * checks the HTML loaded into the WebView, where the WebView sits in the layout, and that Close
 * finishes the screen.
 */
package com.lanvovel.mellevo.ui.common.info

import android.view.View
import android.webkit.WebView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.ui.common.info.activity.InfoActivity
import com.lanvovel.mellevo.ui.home.signedInMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An info page (how the coupons work) shows the HTML the app got from the server's info. */
@RunWith(RobolectricTestRunner::class)
class InfoPageTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun howCouponsWork() {
        val main = signedInMain()
        StandIn.reach(main.findViewById(R.id.coupons_button)).performClick()
        val coupons = StandIn.follow(main, 1000)
        StandIn.reach(coupons.findViewById(R.id.infoButton)).performClick()
        val info = StandIn.follow(coupons, 1000)
        assertEquals(InfoActivity::class.java, info.javaClass)
        // The page was loaded as data with a base URL, so the shadow records it here and not in
        // lastLoadedUrl.
        val page = shadowOf(info.findViewById<WebView>(R.id.bodyWebView)).lastLoadDataWithBaseURL.data
        assertTrue(page, "Coupons come for completed challenges." in page)
        // the page scrolls in its own scroll view; Close stays below it on the screen
        assertTrue("the page lies beside its scroll view, not in it", info.findViewById<View>(R.id.bodyWebView).parent === info.findViewById(R.id.scrollView))
        StandIn.reach(info.findViewById(R.id.closeButton)).performClick()
        // isFinishing turns true as soon as finish() is called, so the close is seen without
        // advancing the looper.
        assertTrue(info.isFinishing)
    }
}
