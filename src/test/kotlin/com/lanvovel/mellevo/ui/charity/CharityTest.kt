/*
 * Drives a card donation through Robolectric from the charity list to the bank's decline. After
 * sign-in and adding a card, the test goes to a project's page, then the amount form, then the
 * payment screen, reaching each screen with StandIn.follow on the one before it. SharedSteps
 * starts the server once for the class. The @After hook stops Koin so the next test's app can
 * start its own container. After the decline, the test reads the project list back from the server
 * to confirm the total is unchanged.
 */
package com.lanvovel.mellevo.ui.charity

import android.view.View
import android.widget.EditText
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.ui.SharedSteps
import com.lanvovel.mellevo.ui.charity.enteramount.CharityEnterAmountActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CharityTest {

    companion object { @BeforeClass @JvmStatic fun server() = SharedSteps.start() }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    /** A donation paid by card: the order is made, the bank (a stand-in) declines, its message shows. */
    @Test
    fun donateByCardDeclined() {
        val main = SharedSteps.signIn("+380501150001")
        // The card's number is kept because its last four digits later pick this card on the
        // payment screen.
        val card = SharedSteps.addCard()
        CharityActivity.start(main)
        val charity = StandIn.follow(main, 2000)
        listOf("Warm homes", "35 400 UAH").forEach { StandIn.see(charity, it) }
        // the info project has no amounts: their block hides them
        val info = StandIn.views(charity.window.decorView).first { it is android.widget.TextView && it.text == "How charity works" }.parent as View
        // The lookup runs inside the info card's container, so it finds the amount view of that
        // card and not of a funded project.
        assertFalse(info.findViewById<View>(R.id.collectedTextView).isShown)
        // the project's page (the first one's details), then its Support button
        SharedSteps.tap(charity, "Details")
        var top = StandIn.follow(charity, 1500)
        assertEquals(com.lanvovel.mellevo.ui.charity.project.CharityProjectActivity::class.java, top.javaClass)
        StandIn.see(top, "Warm homes")
        StandIn.reach(top.findViewById(R.id.applyButton)).performClick()
        top = StandIn.follow(top, 1500)
        assertEquals(CharityEnterAmountActivity::class.java, top.javaClass)
        val submit = top.findViewById<View>(R.id.submitButton)!!
        top.findViewById<EditText>(R.id.donationAmountUahEditText)!!.setText("50")
        // the terms not accepted: no donation
        assertFalse(submit.isClickable)
        StandIn.reach(top.findViewById(R.id.userAcceptsTermsRadioButton)).performClick()
        StandIn.reach(submit).performClick()
        top = StandIn.follow(top, 3000)
        StandIn.see(top, "To pay: 50.00 UAH")
        SharedSteps.tap(top, card.takeLast(4))
        // After the decline, the payment screen must hand control back: the asserts below expect
        // the amount form on top again and the bank's message as the last toast.
        top = StandIn.follow(top, 4000, back = true)
        assertEquals(CharityEnterAmountActivity::class.java, top.javaClass)
        assertEquals("The payment was declined by the bank.", SharedSteps.lastToast())
        // nothing collected for the project
        assertTrue(SharedSteps.get("blago/projects").contains(""""id":1,"name":"Warm homes""""))
        // [^}]* keeps the match inside the project's JSON object, and [,}] must follow the digits.
        // A counted 50 would give 35450, which fails because 0 would have to be followed by a
        // comma or brace.
        assertTrue(Regex(""""name":"Warm homes"[^}]*"total_amount":35400[,}]""").containsMatchIn(SharedSteps.get("blago/projects")))
    }
}
