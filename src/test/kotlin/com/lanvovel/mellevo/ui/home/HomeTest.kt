package com.lanvovel.mellevo.ui.home

import com.lanvovel.mellevo.StandIn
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
}
