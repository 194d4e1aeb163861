/*
 * Checks that a VIEW intent sent to SplashActivity ends on MainActivity, and that MainActivity
 * then routes each kind of link. A section link starts its activity, and a QR link shows the fuel
 * choice carrying the link. A reward code starts InvitationActivity the first time and
 * InvitationErrorActivity after that, and a promo id opens its article or falls back to the promos
 * list. open drives the launch and asserts MainActivity is on top. next then polls that screen for
 * the activity it asks to start.
 */
package com.lanvovel.mellevo.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.fragment.SelectTypeGasFragment
import com.lanvovel.mellevo.fragment.SharesFragment_
import com.lanvovel.mellevo.ui.articles.article.ArticleActivity
import com.lanvovel.mellevo.ui.bonushistory.BonusHistoryActivity
import com.lanvovel.mellevo.ui.invitefriend.invitationdeeplink.InvitationActivity
import com.lanvovel.mellevo.ui.invitefriend.invitationdeeplink.InvitationErrorActivity
import com.lanvovel.mellevo.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Links: opened through the launcher's SplashActivity, handled by the main screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    companion object {
        /**
         * Runs once for the class, so server data outlives each test; every test signs in with its
         * own phone number to stay apart from the others.
         */
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    /**
     * Clears Koin's global context after every test, so each launch starts from no Koin state.
     */
    @After fun stopKoin() = org.koin.core.context.stopKoin()

    /** Opens the link as the phone does (VIEW on the launcher activity); returns the main screen once it is up. */
    private fun open(link: String): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // An explicit component plus the link as data, so SplashActivity receives it as the system
        // would deliver it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link), app, SplashActivity::class.java)
        // Waits up to 5000 ms for MainActivity; the assertion fails the test if whatever launch
        // returns is anything else.
        return StandIn.launch(intent, millis = 5000) { it is MainActivity }.also { assertTrue(it is MainActivity) }
    }

    /** The activity the main screen asks for next (not started). */
    private fun next(main: Activity, millis: Long = 2000): String? {
        // Polls about every 20 ms until the deadline, for 2000 ms by default, and returns null if
        // nothing was started in time.
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity takes the intent off the shadow's queue, so a second call on the
            // same activity will not see it again.
            shadowOf(main).nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun aSectionLinkOpensItsScreen() {
        StandIn.signIn("+380672000001")
        assertEquals(BonusHistoryActivity::class.java.name, next(open("https://qr.testhost.example/section/history")))
    }

    @Test
    fun aQrLinkOpensTheFuelChoiceForItsCode() {
        StandIn.signIn("+380672000002")
        val main = open("https://qr.testhost.example/qr/NA-MQ") as MainActivity
        // Runs pending main-looper work so the fragment transaction is committed before the
        // fragments are read.
        shadowOf(Looper.getMainLooper()).idle()
        val fuel = main.supportFragmentManager.fragments.filterIsInstance<SelectTypeGasFragment>().single()
        // The fragment receives the whole link under "qr", not just the code after the path.
        assertEquals("https://qr.testhost.example/qr/NA-MQ", fuel.arguments?.getString("qr"))
    }

    @Test
    fun aRewardLinkCountsOnceOnTheServer() {
        StandIn.signIn("+380672000003")
        assertEquals(InvitationActivity::class.java.name, next(open("mellevo://reward?code=WELCOME")))
        // Reads under the db's lock because the server may be changing it; !! fails the test if
        // the user was never created.
        val user = synchronized(StandIn.server.db) { StandIn.server.db.userByPhone("+380672000003")!! }
        assertTrue("WELCOME" in user.usedCampaigns)
        // A delta of 0.0 demands exactly 25.0, so a second crediting of the same code would fail
        // here.
        assertEquals(25.0, user.bonusAvailable, 0.0)
        // the same link again: the server refuses it and the app shows its message
        assertEquals(InvitationErrorActivity::class.java.name, next(open("mellevo://reward?code=WELCOME")))
    }

    @Test
    fun aPromoLinkOpensItsArticleAndAnUnknownOneThePromos() {
        StandIn.signIn("+380672000004")
        val main = open("https://qr.testhost.example/section/promos?id=1")
        val article = StandIn.follow(main, 5000) { it is ArticleActivity }
        assertEquals(ArticleActivity::class.java, article.javaClass)
        // Defaults to 0 so a missing promoId extra fails instead of passing.
        assertEquals(1L, article.intent.getLongExtra("promoId", 0))
        // a promo the server does not know: the main screen shows the list of promos
        val other = open("https://qr.testhost.example/section/promos?id=99") as MainActivity
        // Waits until the promos fragment is added, which is the fallback for an id the server
        // does not know.
        StandIn.waitFor(other) { other.supportFragmentManager.fragments.any { it is SharesFragment_ } }
    }

}
