package com.lanvovel.mellevo.ui.coupons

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
        val main = JobsG.signIn("+380501130001")
        JobsG.post("bonus/certificates", """{"number":"CERT100000000001"}""")
        // a lottery chance bought with bonuses
        val order = Regex(""""id":"?(\d+)""").find(JobsG.post("orders/lottery", """{"lottery":1,"quantity":1}"""))!!.groupValues[1]
        JobsG.post("ps/payments/checkout", """{"order":$order,"only_bonus":true}""")
        // the home's Coupons button (Redirect.Coupons)
        CouponsActivity.start(main)
        val coupons = JobsG.follow(main, 3000)
        val texts = JobsG.texts(coupons)
        assertTrue(texts.toString(), texts.containsAll(listOf("First thousand", "1000/1000", "Ten orders", "1/10", "Win a year of fuel", "Chances: 1")))
        JobsG.tap(coupons, "Win a year of fuel")
        val chance = JobsG.follow(coupons, 1500)
        assertEquals(com.lanvovel.mellevo.ui.coupons.chance.CouponChanceActivity::class.java, chance.javaClass)
        assertTrue(JobsG.texts(chance).toString(), JobsG.texts(chance).containsAll(listOf("Win a year of fuel", "Chances: 1")))
        chance.onBackPressed()
        JobsG.follow(chance, 500)
        JobsG.tap(coupons, "Ten orders")
        val counter = JobsG.follow(coupons, 1500)
        assertEquals(CouponCounterActivity::class.java, counter.javaClass)
        assertTrue(JobsG.texts(counter).toString(), JobsG.texts(counter).containsAll(listOf("Ten orders", "Pay for 10 orders", "1/10")))
        val description = counter.findViewById<android.webkit.WebView>(com.lanvovel.mellevo.R.id.descriptionWebView)
        val page = org.robolectric.Shadows.shadowOf(description).let { it.lastLoadDataWithBaseURL?.data ?: it.lastLoadData?.data }
        assertTrue(page, page!!.contains("Pay for ten orders in the app"))
    }
}
