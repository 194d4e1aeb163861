package com.lanvovel.mellevo.ui.bonushistory

import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.ui.JobsG
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BonusHistoryTest {

    companion object { @BeforeClass @JvmStatic fun server() = JobsG.start() }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun transactionsAndBurning() {
        val token = JobsG.signIn("+380501140001")
        JobsG.post("bonus/certificates", """{"number":"CERT-0500-0001"}""", token)
        val history = JobsG.open(BonusHistoryActivity::class.java) { putExtra("tab", "Transactions") }
        assertTrue(JobsG.texts(history).toString(), JobsG.texts(history).containsAll(listOf("Certificate CERT-0500-0001", "+500.00 UAH")))
        JobsG.tap(history, "Certificate CERT-0500-0001")
        StandIn.follow(history, 1500)
        // the transaction's details (GET bonus/history/{id}) in its popup
        assertTrue(JobsG.texts(history).toString(), JobsG.texts(history).any { it.startsWith("Transaction No.") })
        JobsG.tap(history, "Expiration time")
        StandIn.follow(history, 1500)
        // the bonuses that expire, by date
        assertTrue(JobsG.texts(history).toString(), JobsG.texts(history).contains("500.00 UAH") && JobsG.texts(history).any { it.startsWith("to ") })
    }
}
