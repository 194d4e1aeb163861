/*
 * Tests the coupons list, its detail screens and a coupon view's rebinding. The first test builds
 * server state with SharedSteps posts: one certificate and ten bonus-paid lottery orders. It then
 * opens CouponsActivity and steps into each coupon type with the local open and back helpers,
 * which both work from the list screen. The other two tests run iconAfterRebind on a bare
 * CouponViewCarrier with ImageHost URLs for an SVG and a PNG icon.
 */
package com.lanvovel.mellevo.ui.coupons

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import com.lanvovel.mellevo.ImageHost
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.model.coupons.Coupon
import com.lanvovel.mellevo.ui.SharedSteps
import com.lanvovel.mellevo.ui.coupons.counter.CouponCounterActivity
import com.lanvovel.mellevo.ui.coupons.coupon.CouponViewCarrier
import ic.android.ui.viewcarrier.ViewCarrier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CouponsTest {

    companion object { @BeforeClass @JvmStatic fun server() = SharedSteps.start() }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun couponsListChanceCounterAndCoupon() {
        val main = SharedSteps.signIn("+380501130001")
        SharedSteps.post("bonus/certificates", """{"number":"CERT100000000001"}""")
        // ten paid orders (lottery chances bought with bonuses): the counter's coupon is won
        repeat(10) {
            // The regex takes the first "id" field, quoted or not, from the order reply. !! fails
            // the test if there is none, and the id feeds the checkout below.
            val order = Regex(""""id":"?(\d+)""").find(SharedSteps.post("orders/lottery", """{"lottery":1,"quantity":1}"""))!!.groupValues[1]
            // Each checkout pays with bonuses only, so after the loop the counter shows 10/10 and
            // the lottery shows 10 chances.
            SharedSteps.post("ps/payments/checkout", """{"order":$order,"only_bonus":true}""")
        }
        // the home's Coupons button (Redirect.Coupons)
        CouponsActivity.start(main)
        val coupons = StandIn.follow(main, 3000)
        val texts = StandIn.texts(coupons)
        // containsAll ignores order. On failure the message lists every text the screen showed.
        assertTrue(texts.toString(), texts.containsAll(listOf("First thousand", "1000/1000", "Ten orders", "10/10", "Win a year of fuel", "Chances: 10", "Free coffee")))
        // the title bar's Info, then the achievement's goal
        StandIn.see(coupons, "Info")
        // a coupon's screen, opened from the list, shows what a person reads there
        fun open(title: String, type: Class<*>, vararg shown: String): android.app.Activity {
            SharedSteps.tap(coupons, title)
            val screen = StandIn.follow(coupons, 1500)
            assertEquals(type, screen.javaClass)
            shown.forEach { StandIn.see(screen, it) }
            return screen
        }
        // back presses Back on the given screen and follows for 500 ms. Its result is unused.
        fun back(screen: android.app.Activity) = StandIn.follow(screen.also { it.onBackPressed() }, 500)
        back(open("First thousand", com.lanvovel.mellevo.ui.coupons.achievement.CouponAchievementActivity::class.java, "First thousand", "Earn 1000 bonuses", "1000/1000"))
        val chance = open("Win a year of fuel", com.lanvovel.mellevo.ui.coupons.chance.CouponChanceActivity::class.java, "Win a year of fuel", "Chances: 10", "Expires in", "One chance, one entry into the draw")
        // its short line is the lottery's plain one: no text there carries markup
        StandIn.texts(chance).let { assertFalse(it.toString(), it.any { text -> Regex("<[a-z/]").containsMatchIn(text) }) }
        back(chance)
        val counter = open("Ten orders", CouponCounterActivity::class.java, "Ten orders", "Pay for 10 orders", "10/10")
        // the lottery's chances expire with the draw, the counter has no expiry date
        assertFalse(StandIn.texts(counter).contains("Expires in"))
        val description = counter.findViewById<android.webkit.WebView>(com.lanvovel.mellevo.R.id.descriptionWebView)
        // The description may be loaded with or without a base URL, so both shadow records are
        // tried.
        val page = org.robolectric.Shadows.shadowOf(description).let { it.lastLoadDataWithBaseURL?.data ?: it.lastLoadData?.data }
        assertTrue(page, page!!.contains("Pay for ten orders in the app"))
        back(counter)
        open("Free coffee", com.lanvovel.mellevo.ui.coupons.coupon.CouponActivity::class.java, "Free coffee", "100%", "Coupons left: 1")
    }

    /**
     * The coupon view's icon once the view, showing a coupon with the icon at [iconUrl], has shown
     * another coupon, one without an icon, before that icon came.
     */
    private fun iconAfterRebind(iconUrl: String): Drawable? {
        // Only the id and icon URL vary between the two fixtures; the rest is fixed.
        fun coupon(id: String, iconUrl: String?) = Coupon(id, iconUrl, "100%", "Free coffee", "<p>A coffee at any station.</p>", null, null, null, 1, false)
        val carrier = CouponViewCarrier()
        // A set-up Activity gives the carrier a real context to inflate its view in.
        val view = carrier.open(ViewCarrier.Environment(Robolectric.buildActivity(Activity::class.java).setup().get(), null))
        carrier.initState(coupon("1", iconUrl))
        // Rebinding to a coupon without an icon while the first coupon's icon is still loading is
        // the case under test.
        carrier.state = coupon("2", null)
        // Settling the first icon's load only after the rebind gives the order described in the
        // KDoc: the second coupon is shown before the icon comes.
        ImageHost.settle(iconUrl)
        return view.findViewById<ImageView>(R.id.iconView).drawable
    }

    @Test
    fun aReboundCouponViewDropsTheEarlierSvgIcon() =
        assertFalse("the earlier coupon's icon shows", iconAfterRebind(ImageHost.url("svg")) is PictureDrawable)

    @Test
    fun aReboundCouponViewDropsTheEarlierBitmapIcon() =
        assertFalse("the earlier coupon's icon shows", iconAfterRebind(ImageHost.url("png")) is BitmapDrawable)
}
