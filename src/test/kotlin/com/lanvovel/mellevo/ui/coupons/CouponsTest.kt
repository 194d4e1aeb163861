package com.lanvovel.mellevo.ui.coupons

import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.ui.JobsG
import com.lanvovel.mellevo.ui.coupons.counter.CouponCounterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CouponsTest {

    companion object { @BeforeClass @JvmStatic fun server() = JobsG.start() }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun couponsListAndCounter() {
        val token = JobsG.signIn("+380501130001")
        JobsG.post("bonus/certificates", """{"number":"CERT-1000-0001"}""", token)
        val coupons = JobsG.open(CouponsActivity::class.java)
        val texts = JobsG.texts(coupons)
        assertTrue(texts.toString(), texts.containsAll(listOf("First thousand", "1000/1000", "Ten orders", "0/10")))
        JobsG.tap(coupons, "Ten orders")
        val counter = StandIn.follow(coupons, 1500)
        assertEquals(CouponCounterActivity::class.java, counter.javaClass)
        assertTrue(JobsG.texts(counter).toString(), JobsG.texts(counter).containsAll(listOf("Ten orders", "Pay for 10 orders", "0/10")))
        val description = counter.findViewById<android.webkit.WebView>(com.lanvovel.mellevo.R.id.descriptionWebView)
        val page = org.robolectric.Shadows.shadowOf(description).let { it.lastLoadDataWithBaseURL?.data ?: it.lastLoadData?.data }
        assertTrue(page, page!!.contains("Pay for ten orders in the app"))
    }
}
