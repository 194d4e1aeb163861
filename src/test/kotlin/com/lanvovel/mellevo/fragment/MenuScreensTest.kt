/*
 * Opens the signed-in main screen's menu and checks each button's label. It then follows About the
 * company through its title bar, its dial and mail intents, and back again. Last it opens the FAQ,
 * whose Compose list needs a forced layout before new rows can be read. Each started intent is
 * taken off the activity's queue in turn, so the checks read them in the order the clicks made
 * them.
 */
package com.lanvovel.mellevo.fragment

import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.ui.home.signedInMain
import com.lanvovel.mellevo.ui.main.MainActivity
import com.lanvovel.mellevo.ui.wallet.WalletScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The company's contacts and the FAQ, from the home's menu. */
@RunWith(RobolectricTestRunner::class)
class MenuScreensTest {

    companion object {
        /**
         * Starts the server once for the class, before any test.
         */
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    /**
     * Clears Koin's global context after every test.
     */
    @After fun stopKoin() = org.koin.core.context.stopKoin()

    /**
     * Every test starts here: a signed-in main screen with the menu opened and given 500 ms to
     * settle.
     */
    private fun openMenu() = signedInMain().also { main ->
        StandIn.reach(main.findViewById(R.id.menu)).performClick()
        StandIn.follow(main, 500)
    }

    @Test
    fun menuButtonsReadTheirWords() {
        val main = openMenu()
        // listOf(word) requires each button to show exactly one text, so an extra label inside a
        // button fails too.
        mapOf(R.id.profile_button to "Profile", R.id.wallet_button to "Wallet", R.id.stations_map_button to "Stations map",
            R.id.promos_button to "Promotions", R.id.about_company_button to "About the company", R.id.market_button to "Shop",
            R.id.coupons_button to "Coupons", R.id.charity_button to "Charity", R.id.level_chance_button to "Lottery")
            .forEach { (id, word) -> assertEquals(listOf(word), StandIn.texts(StandIn.reach(main.findViewById(id)))) }
    }

    @Test
    fun contactCompany() {
        val main = openMenu()
        StandIn.reach(main.findViewById(R.id.about_company_button)).performClick()
        StandIn.follow(main, 500)
        // the screen's own title bar (not the menu's button of the same words) reads its title
        val about = (main as MainActivity).supportFragmentManager.fragments.filterIsInstance<AboutCompanyFragment>().single()
        val bar = about.requireView().findViewById<View>(R.id.toolbarContainer)
        StandIn.see(listOf(bar), "About the company")

        StandIn.reach(main.findViewById(R.id.company_phone)).performClick()
        // Taking the intent empties the queue, so the mail check below reads the intent from its
        // own click.
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Only the tel scheme is checked, not the number.
        assertEquals("tel", dial.data!!.scheme)

        StandIn.reach(main.findViewById(R.id.btn_email)).performClick()
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // Exactly one recipient is required, and it must look like an address.
        assertTrue(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single().contains("@"))

        // the shown address writes to the company, as the mail button does
        StandIn.reach(main.findViewById(R.id.tv_email)).performClick()
        // The first mail intent's address is the reference, so both views must write to the same
        // one.
        assertEquals(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single(), shadowOf(main).nextStartedActivity.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())

        // Back leads to the menu again
        StandIn.reach(bar.findViewById<View>(R.id.back_btn)).performClick()
        StandIn.follow(main, 500)
        // Reaching the menu's button again is the check that back returned to the menu.
        StandIn.reach(main.findViewById(R.id.about_company_button))
    }

    @Test
    fun readFaq() {
        val main = openMenu()
        StandIn.reach(main.findViewById(R.id.faq)).performClick()
        // Compose lays a changed list out in a frame's draw, which Robolectric never runs: a layout pass stands in.
        fun shows(text: String): Boolean {
            // Every Compose root under the decor view is marked for layout, so the next text read
            // sees rows added since the last pass.
            StandIn.views(main.window.decorView).filterIsInstance<ViewRootForTest>().forEach { (it as View).requestLayout() }
            return text in StandIn.texts(main)
        }
        // waitFor retries shows, which forces a layout on each try, until the question appears.
        StandIn.waitFor(main) { shows("Where are my bonuses?") }
        // On failure the message lists every text on screen.
        assertTrue(StandIn.texts(main).toString(), "How do I pay for fuel in the app?" in StandIn.texts(main))

        // The answer shows only after its question is tapped.
        WalletScreens.tap(main, "Where are my bonuses?")
        // Same forced-layout wait, now for the answer text revealed by the tap.
        StandIn.waitFor(main) { shows("Your balance is on the home screen; the history is under Bonuses.") }
    }
}
