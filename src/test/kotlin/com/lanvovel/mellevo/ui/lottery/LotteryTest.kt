/*
 * Drives the lottery against the shared server. buyOneChance opens the list, picks a project,
 * checks its screen and buys one chance through the confirmation dialog, then returns whatever
 * activity follow yields after that. The two tests differ only in whether a bonus certificate was
 * posted for the phone first. Each then checks the screen reached and the chance counter the
 * server reports for lottery 1.
 */
package com.lanvovel.mellevo.ui.lottery

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.ui.SharedSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LotteryTest {

    companion object { @BeforeClass @JvmStatic fun server() = SharedSteps.start() }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    private fun buyOneChance(main: android.app.Activity): android.app.Activity {
        // the home's lottery button (Redirect.Lottery)
        LotteryActivity.start(main)
        // Each follow waits the given milliseconds and yields the next screen, so every tap must
        // be followed before that screen is checked or tapped.
        val lotteries = StandIn.follow(main, 3000)
        SharedSteps.tap(lotteries, "Win a year of fuel")
        val project = StandIn.follow(lotteries, 2000)
        // the title, the project's name, the price of a chance, the chances got and the button, each in reach
        listOf("Lottery", "Win a year of fuel", "Price of a chance", "Your chances").forEach { StandIn.see(project, it) }
        StandIn.reach(project.findViewById(R.id.chance_cost))
        StandIn.reach(project.findViewById(R.id.chance_got))
        StandIn.see(project, project.getString(R.string.getChance)).performClick()
        StandIn.follow(project, 1000)
        SharedSteps.tapDialog()
        return StandIn.follow(project, 3000)
    }

    @Test
    fun buyChanceWithBonuses() {
        val main = SharedSteps.signIn("+380501120001")
        // The certificate is what lets this account pay for the chance; the second test skips it
        // and expects a refusal.
        SharedSteps.post("bonus/certificates", """{"number":"CERT010000000001"}""")
        val top = buyOneChance(main)
        assertEquals(LotterySuccessActivity::class.java, top.javaClass)
        // The regex needs counter 1 inside lottery 1's own object, since [^}]* cannot cross the
        // closing brace into the next lottery.
        assertTrue(Regex(""""id":1,[^}]*"counter":1""").containsMatchIn(SharedSteps.get("lotteries")))
    }

    @Test
    fun tooFewBonusesShowsTheError() {
        val main = SharedSteps.signIn("+380501120002")
        val top = buyOneChance(main)
        assertEquals(com.lanvovel.mellevo.ui.lottery.project.LotteryProjectActivity::class.java, top.javaClass)
        assertEquals(top.getString(R.string.serverError), SharedSteps.lastToast())
        // A refused purchase leaves the counter at 0 and keeps the project screen on top.
        assertTrue(Regex(""""id":1,[^}]*"counter":0""").containsMatchIn(SharedSteps.get("lotteries")))
    }
}
