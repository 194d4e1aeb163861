package com.lanvovel.mellevo.ui.bonushistory

import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.ui.SharedSteps
import mellevo.stubs.server.BonusEntry
import mellevo.stubs.server.now
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BonusHistoryTest {

    companion object { @BeforeClass @JvmStatic fun server() = SharedSteps.start() }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun transactionsAndBurning() {
        val main = SharedSteps.signIn("+380501140001")
        SharedSteps.post("bonus/certificates", """{"number":"CERT010000000002"}""")
        // eight fillings in the days before: the history is longer than the screen
        val db = StandIn.server.db
        synchronized(db) { db.userByPhone("+380501140001")!!.bonusHistory += (1..8).map { BonusEntry(db.nextId(), "Filling $it", now().minusDays(it.toLong()), null, 10.0, 0.0, emptyList()) } }
        // a bonus with cents: its amount shows to the hundredth
        synchronized(db) { db.userByPhone("+380501140001")!!.bonusHistory += BonusEntry(db.nextId(), "Coffee", now().minusHours(1), null, 19.99, 0.0, emptyList()) }
        // the home's bonus history button (Redirect.BonusHistory)
        main.startBonusHistoryActivity(BonusHistoryTab.Transactions)
        val history = StandIn.follow(main, 3000)
        assertTrue(StandIn.texts(history).toString(), StandIn.texts(history).containsAll(listOf("Certificate CERT010000000002", "+100.00 UAH", "+19.99 UAH")))
        StandIn.see(history, "Filling 8")
        // no error message where nothing failed
        assertFalse(StandIn.texts(history).toString(), "Error" in StandIn.texts(history))
        SharedSteps.tap(history, "Certificate CERT010000000002")
        StandIn.follow(history, 1500)
        // the transaction's details (GET bonus/history/{id}) in its popup
        assertTrue(StandIn.texts(history).toString(), StandIn.texts(history).any { it.startsWith("Transaction No.") })
        SharedSteps.tap(history, "Expiration time")
        StandIn.follow(history, 1500)
        // the bonuses that expire, by date
        assertTrue(StandIn.texts(history).toString(), StandIn.texts(history).contains("100.00 UAH") && StandIn.texts(history).any { it.startsWith("to ") })
    }
}
