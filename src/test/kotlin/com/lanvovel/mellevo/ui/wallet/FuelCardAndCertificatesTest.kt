/*
 * Drives the wallet's fuel-card and certificate screens end to end under Robolectric against the
 * StandIn server, reaching it only through the app's own sign-in and screens. All tests share
 * StandIn.server.db, so each read or write of it is wrapped in synchronized(db). Each test signs a
 * phone in and opens WalletActivity. It then launches whatever intent the app last asked to start
 * (started()), and waits on shown texts with shows and until rather than on a set number of looper
 * turns. Koin's global context is stopped after every test, so no test leaves its context to the
 * next one.
 */
package com.lanvovel.mellevo.ui.wallet

import android.view.View
import android.widget.EditText
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.ui.payment.PaymentActivity
import com.lanvovel.mellevo.ui.wallet.WalletScreens.open
import com.lanvovel.mellevo.ui.wallet.WalletScreens.shows
import com.lanvovel.mellevo.ui.wallet.WalletScreens.signedIn
import com.lanvovel.mellevo.ui.wallet.WalletScreens.started
import com.lanvovel.mellevo.ui.wallet.WalletScreens.tap
import com.lanvovel.mellevo.ui.wallet.WalletScreens.type
import com.lanvovel.mellevo.ui.wallet.WalletScreens.until
import com.lanvovel.mellevo.ui.wallet.scard.history.ScardHistoryActivity
import com.lanvovel.mellevo.ui.wallet.scard.info.ScardInfoActivity
import com.lanvovel.mellevo.ui.wallet.scard.topup.TopUpScardActivity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import mellevo.stubs.server.FuelCard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.mellevo.app.legacy.navigation.certificates.CertificatesFlowActivity

@RunWith(RobolectricTestRunner::class)
class FuelCardAndCertificatesTest {

    companion object {
        /**
         * StandIn is started once for the class, before any test, so data one test adds to its db
         * stays there for the later tests.
         */
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    /**
     * A getter, not a stored value: it reads StandIn.server.db on each use, and every caller locks
     * on it while reading or changing it.
     */
    private val db get() = StandIn.server.db

    @Test
    fun fuelCardLimitsAndHistory() {
        signedIn("+380671234567")
        // The wallet shows the card number grouped in fours, while the screens below are started
        // with its digits unbroken.
        val wallet = shows(open(WalletActivity::class.java), "7000 0000 0000 0001")
        // Calls the screen's own start from the wallet, as the wallet would; started() then
        // returns that intent so open can launch it.
        ScardInfoActivity.start(wallet, "7000000000000001", "Petro", "Ivanenko")
        val info = shows(open(started()), "Petro Ivanenko", "A-95, A-95 Premium")
        // the day's tab: no amount limit and no individual services, so their blocks hide their bar and info button
        assertFalse(info.findViewById<View>(R.id.amountLimitProgressBar).isShown || info.findViewById<View>(R.id.individualServiceInfoButton).isShown)
        ScardHistoryActivity.start(wallet, "7000000000000001", "Petro", "Ivanenko")
        // The history opens the same way and must show a transaction's litres and its fuel name.
        shows(open(started()), "35 L", "A-95 Premium")
    }

    @Test
    fun aFuelCardsServicesComeIntoReach() {
        // a card with a limit for each fuel and two sums: its day's limits are taller than the screen
        val seed = Json.parseToJsonElement("""{"phone": "+380671230002", "number": "7000000000000002", "first_name": "Olena", "last_name": "Ivanenko",
            "is_charge_allowed": true, "balance": 10.0, "service": 1, "services": [1, 2, 3, 4], "transactions": [], "limits": {"daily": [
            {"services": [1], "amount": 60, "is_sum": false}, {"services": [2], "amount": 60, "is_sum": false}, {"services": [3], "amount": 60, "is_sum": false},
            {"services": [4], "amount": 60, "is_sum": false}, {"services": [1, 2], "amount": 3000, "is_sum": true}, {"services": [3, 4], "amount": 2000, "is_sum": true}],
            "monthly": [{"services": [1, 2, 3, 4], "amount": 20000, "is_sum": true}], "count": {"daily": 3, "weekly": 15, "monthly": 60}, "days": []}}""").jsonObject
        // The test keeps this reference so it can read the card's priorityService after the app
        // changes it.
        val card = FuelCard(seed)
        // the seed's cards are a list the stand-in never adds to: this test adds its own
        synchronized(db) { (db.fuelCards as MutableList<FuelCard>) += card }
        signedIn("+380671230002")
        val wallet = shows(open(WalletActivity::class.java), "7000 0000 0000 0002")
        // the priority service's sheet: the card's four services in a row, the last of them in reach
        tap(wallet, R.id.priorityServiceImageButton)
        // Waits until the sheet lists LPG, then taps it to make it the priority service.
        tap(until(wallet) { StandIn.texts(it).contains("LPG") }, "LPG")
        // The choice reaches the server asynchronously, so the test waits until the card's
        // priorityService is 4, the last id in the seed's services.
        until(wallet) { synchronized(db) { card.priorityService } == 4L }
        ScardInfoActivity.start(wallet, "7000000000000002", "Olena", "Ivanenko")
        val info = shows(open(started()), "Olena Ivanenko", "A-95 Premium")
        // the services after the first scroll into view, the tabs stay below them
        StandIn.see(info, "LPG")
        StandIn.see(info, "DP, LPG")
        // The month tab shows the one monthly limit, whose sum covers all four services.
        tap(info, "Month")
        // shows first waits for the joined list of four names, then StandIn.see checks it as the
        // day's services were checked.
        StandIn.see(shows(info, "A-95, A-95 Premium, DP, LPG"), "A-95, A-95 Premium, DP, LPG")
    }

    @Test
    fun topUpFuelCardCreatesTheOrderAndGoesToPayment() {
        val user = signedIn("+380671234567")
        // The top-up screen is started from the wallet only after the wallet shows the card, with
        // the card's number passed without spaces.
        TopUpScardActivity.start(shows(open(WalletActivity::class.java), "7000 0000 0000 0001"), "7000000000000001")
        val topUp = open(started())
        // The form is filled by setting the email, tapping the terms button and setting an amount
        // of 250 before submitting.
        topUp.findViewById<EditText>(R.id.uset_mail_tv).setText("petro@example.com")
        tap(topUp, R.id.userAcceptsTermsRadioButton)
        topUp.findViewById<EditText>(R.id.donationAmountUahEditText).setText("250")
        tap(topUp, R.id.submitButton)
        // Submitting opens PaymentActivity; the test waits for that screen before it reads the
        // order from db.
        until(topUp) { it is PaymentActivity }
        // single fails if the submit made no scard order for this user, or more than one.
        val order = synchronized(db) { db.orders.values.single { it.user == user && it.type == "scard" } }
        // Comparing pairs lets one assertion check both the order's amount of 250.0 and that the
        // typed email was saved on the user.
        assertEquals(250.0 to "petro@example.com", order.amount to synchronized(db) { user.email })
    }

    @Test
    fun chooseACertificateAndConfirmWithAnEmail() {
        signedIn("+380501110004")
        // The certificates entry is a Compose view inside the wallet, so it is tapped by its id
        // and the flow opens as its own activity.
        val wallet = shows(open(WalletActivity::class.java), "Certificates: buy and use them here")
        tap(wallet, R.id.certificates_compose_view)
        val flow = shows(until(wallet) { it is CertificatesFlowActivity }, "Buy a certificate")
        tap(flow, "Buy a certificate")
        shows(flow, "Choose how many certificates to buy")
        tap(flow, "Choose how many certificates to buy")
        // the first tap opens the quantity wheel, the second takes its choice
        until(flow) { StandIn.texts(it).contains("1 certificate in all") }
        tap(flow, "Choose how many certificates to buy")
        // With one certificate chosen the total is 500, so that is the price of one here.
        shows(flow, "Total for the order: 500")
        // type sets the first editable Compose node; an address without @ must be refused with its
        // own message.
        type(flow, 0, "petro.example.com")
        tap(flow, "Підтвердити і закрити")
        shows(flow, "Емейл має містити знак @")
        // An address with @ but no dot after it is refused with a different message, which shows
        // that the two checks are separate.
        type(flow, 0, "petro@example")
        tap(flow, "Підтвердити і закрити")
        shows(flow, "Не коректний емейл")
    }
}
