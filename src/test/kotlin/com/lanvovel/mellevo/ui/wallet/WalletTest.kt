/*
 * Tests the wallet screen and the payment-card, loyalty-card and certificate screens it opens,
 * each as a user would: sign in, open WalletActivity, tap, and wait until the expected texts or
 * activities appear. Test data is written straight into StandIn.server.db under synchronized(db),
 * and results are checked by reading it back the same way. Screens the app starts are found
 * through Robolectric's record of started intents or by following the top activity with
 * WalletScreens' time-limited waits.
 */
package com.lanvovel.mellevo.ui.wallet

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.StandIn.texts
import com.lanvovel.mellevo.ui.certs.ApplyCertificateActivity
import com.lanvovel.mellevo.ui.certs.finish.ApplyCertificateFinishActivity
import com.lanvovel.mellevo.ui.levelcard.addlevelcard.AddLevelCardActivity
import com.lanvovel.mellevo.ui.wallet.levelcard.LevelCardsSwipeView
import com.lanvovel.mellevo.ui.payment.card.PaymentCardActivity
import com.lanvovel.mellevo.ui.payment.card.changename.ChangeCardNameActivity
import com.lanvovel.mellevo.ui.wallet.WalletScreens.open
import com.lanvovel.mellevo.ui.wallet.WalletScreens.shows
import com.lanvovel.mellevo.ui.wallet.WalletScreens.signedIn
import com.lanvovel.mellevo.ui.wallet.WalletScreens.tap
import com.lanvovel.mellevo.ui.wallet.WalletScreens.until
import ic.android.view.maskedcodefield.MaskedCodeField
import mellevo.stubs.server.Payment
import mellevo.stubs.server.WalletCard
import mellevo.stubs.server.newOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowViewRootImpl
import org.robolectric.shadows.ShadowToast
import ua.mellevo.feature.purse.refill.PurseRefillComposeActivity

@RunWith(RobolectricTestRunner::class)
class WalletTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    /**
     * Read anew on each use, and locked whenever a test reads or changes it.
     */
    private val db get() = StandIn.server.db

    @Test
    fun walletShowsFuelCardLitresAndPaymentCards() {
        // StandIn.signIn returns the activity on top after sign-in, and the wallet is started from
        // that activity below.
        val main = StandIn.signIn("+380671234567")
        synchronized(db) {
            val user = db.userByPhone("+380671234567")!!
            // Card 77 is added as active and named, so the wallet lists it by its name.
            db.walletCards[77] = WalletCard(77, user, "5168 75** **** 1234", "mastercard").apply { status = "active"; name = "Salary card" }
        }
        // what the home's wallet button does (HomeOptionalButtonViewController)
        WalletActivity.start(main)
        // until follows the top activity from the signed-in screen to the wallet before waiting on
        // the fuel card's number and the named card.
        val wallet = shows(until(main) { it is WalletActivity }, "7000 0000 0000 0001", "Salary card")
        StandIn.see(wallet, "120.5")
        // the next page, the litre wallet's, shows its litres below its buttons
        val pages = wallet.findViewById<LevelCardsSwipeView>(R.id.levelCardsSwipeView).apply { setCurrentItemIndex(1, false) }
        // The page switch is not animated, but the litres only show after layout, so the test
        // waits for the view to be shown before it checks that it is in reach.
        StandIn.reach(until(wallet) { it.findViewById<View>(R.id.tv_litre_wallet_litres_amount)?.isShown == true }.findViewById(R.id.tv_litre_wallet_litres_amount))
        // the last page adds a loyalty card: none of a card's words show on it
        pages.setCurrentItemIndex(pages.itemsCount.toInt() - 1, false)
        // A lambda so that each call searches again: it finds the shown add-card layout, and its
        // parent is the card whose text view must stay hidden.
        val addCard = { StandIn.views(pages).firstOrNull { it.id == R.id.addLevelCardLayout && it.isShown }?.parent as View? }
        until(wallet) { addCard() != null }
        assertFalse(addCard()!!.findViewById<View>(R.id.levelCardTextView).isShown)
    }

    @Test
    fun anEmptyLitreWalletOffersATopUpOnTransfer() {
        signedIn("+380501110007")
        val wallet = shows(open(WalletActivity::class.java), "Litre wallet")
        // with no fuel card, the litre wallet is the first page
        val transfer = until(wallet) { it.findViewById<View>(R.id.lwcd_transfer)?.isShown == true }.findViewById<View>(R.id.lwcd_transfer)
        // check fails the test if performClick finds no click listener to call.
        check(StandIn.reach(transfer).performClick())
        // the sheet animates on every frame, so the looper never idles
        StandIn.stepUntil(wallet) { "Top up the wallet" in texts(wallet) }
        // The node is found by its exact text so that its ancestors can be checked for Disabled
        // before the tap.
        val topUp = WalletScreens.composeNodes(wallet).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Top up the wallet" } }
        // a person's tap does nothing on a disabled button
        assertFalse(generateSequence(topUp) { it.parent }.any { SemanticsProperties.Disabled in it.config })
        tap(wallet, "Top up the wallet")
        // Only the started intent's class is compared; the refill screen itself is never opened.
        assertEquals(PurseRefillComposeActivity::class.java.name, WalletScreens.started().component?.className)
    }

    @Test
    fun walletWithARevokedSignInGoesToSignIn() {
        val user = signedIn("+380501110006")
        // Removing every token that maps to this user revokes the sign-in on the server side only.
        synchronized(db) { db.tokens.values.removeAll { it == user } }
        // Opening the wallet must end on AuthActivity; otherwise until fails once its time limit
        // runs out.
        until(open(WalletActivity::class.java)) { it is com.lanvovel.mellevo.ui.auth.AuthActivity }
    }

    @Test
    fun addPaymentCardThroughTheProvidersPageAndNameIt() {
        val user = signedIn("+380501110001")
        val wallet = shows(open(WalletActivity::class.java), "Litre wallet")
        tap(wallet, R.id.addPaymentCardButton)
        // top follows whichever activity is in front as the flow moves on.
        var top = until(wallet) { it !is WalletActivity }
        // the provider's card form: the web view opens its page, which ends on the finish callback
        val webView = until(top) { it.findViewById<WebView>(R.id.webView) != null }.findViewById<WebView>(R.id.webView)
        // the way back stays on the screen over the provider's page
        StandIn.reach(top.findViewById(R.id.backButton))
        // The page is not rendered: the test fetches the last loaded URL itself so the request
        // reaches the server, then calls onPageFinished as the web view would.
        val url = shadowOf(webView).lastLoadedUrl
        java.net.URL(url).readText()
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        top = shows(top, "Card name")
        WalletScreens.editText(top).setText("Travel")
        tap(top, "Finish")
        // Finishing opens a new WalletActivity, and the identity check tells it apart from the
        // first one.
        until(top) { it is WalletActivity && it !== wallet }
        // The new card must be the user's only wallet card, active and carrying the typed name.
        val card = synchronized(db) { db.walletCards.values.single { it.user == user } }
        assertEquals("active" to "Travel", card.status to card.name)
    }

    @Test
    fun renameAndDeletePaymentCard() {
        val user = signedIn("+380501110005")
        synchronized(db) {
            val old = WalletCard(78, user, "4111 11** **** 5678", "visa").apply { status = "active"; name = "Old" }
            db.walletCards[78] = old
            // paid with it eight times: its history is longer than the screen
            (1..8).forEach { db.payments += Payment(db.nextId(), db.newOrder(user, "purse", 100.0 + it, mapOf("purse" to 1L, "quantity" to 2.0)), "card", old, "completed") }
        }
        // The wallet lists the card as its name, a dash and the last four digits.
        val wallet = shows(open(WalletActivity::class.java), "Old-5678")
        tap(wallet, "Old-5678")
        // The amounts are 100.0 plus 1 to 8, so 101 to 108; the last payment, -108.00 UAH, shows
        // at the top of the history.
        val card = shows(until(wallet) { it is PaymentCardActivity }, "Old-5678", "-108.00 UAH")
        // the first payment, last in the history, scrolls into view
        StandIn.see(card, "-101.00 UAH")
        // If an error shows, the failure message lists every text on the card screen.
        assertTrue(texts(card).toString(), "Error" !in texts(card))
        tap(card, "Change card name")
        val rename = shows(until(card) { it is ChangeCardNameActivity }, "Card name")
        WalletScreens.editText(rename).setText("Groceries")
        tap(rename, "Finish")
        // Renaming finishes its own screen, and the card screen stays open under it.
        until(rename) { it.isFinishing }
        assertEquals("Groceries", synchronized(db) { db.walletCards[78]!!.name })
        tap(card, R.id.deleteCardButton)
        // The first tap opens a confirming popup whose button has the same id; tapLast taps that
        // one, since it is laid last over the screen.
        WalletScreens.tapLast(card, R.id.deleteCardButton)
        until(card) { it.isFinishing }
        // A deleted card stays in db with its status set to deleted.
        assertEquals("deleted", synchronized(db) { db.walletCards[78]!!.status })
    }

    @Test
    fun addLevelCardByItsNumber() {
        val user = signedIn("+380501110002")
        val wallet = shows(open(WalletActivity::class.java), "Litre wallet")
        // Started for a result from the wallet, so that its result code can be checked at the end.
        wallet.startActivityForResult(android.content.Intent(wallet, AddLevelCardActivity::class.java), 0)
        val add = until(wallet) { it is AddLevelCardActivity }
        // Chooses to enter the number by hand.
        tap(add, R.id.enter_num_card)
        val field = until(add) { it.findViewById<MaskedCodeField>(R.id.levelCardNumberEditableTextView) != null }
            .findViewById<MaskedCodeField>(R.id.levelCardNumberEditableTextView)
        // a person sees the number's cells
        StandIn.reach(field.getChildAt(0))
        // and types on the on-screen keyboard (as on a phone, the top window has the focus), which
        // reaches the field through its input connection
        Shadow.extract<ShadowViewRootImpl>(field.rootView.parent).callWindowFocusChanged(true)
        check(field.performClick())
        // The input connection is what a keyboard writes through; commitText sends one digit at a
        // time.
        val keyboard = field.onCreateInputConnection(EditorInfo())
        "12".forEach { keyboard?.commitText(it.toString(), 1) }
        shadowOf(Looper.getMainLooper()).idle()
        // Digits typed through the connection must reach the field's value.
        assertEquals("12", field.value)
        field.value = "123"
        tap(add, R.id.submitButton)
        // A three-digit number must not add a card.
        assertTrue(synchronized(db) { user.levelCards.isEmpty() })
        // With a full number, the screen must finish with RESULT_OK and the user's only level card
        // must hold that number.
        field.value = "2200000000000042"
        tap(add, R.id.submitButton)
        until(add) { it.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        assertEquals("2200000000000042", synchronized(db) { user.levelCards.single()["number"] })
    }

    @Test
    fun applyCertificateAndItsErrors() {
        val user = signedIn("+380501110003")
        val wallet = shows(open(WalletActivity::class.java), "Litre wallet")
        tap(wallet, R.id.applyCertificateButton)
        // shown but not resumed: its spinner turns for as long as the screen is resumed, and the paused looper never idles under it
        val apply = Robolectric.buildActivity(ApplyCertificateActivity::class.java, shadowOf(wallet).nextStartedActivity).create().start().visible().get()
        val field = StandIn.reach(apply.findViewById<MaskedCodeField>(R.id.certificateCodeEditText))
        // An unknown code must raise a toast and leave the screen open.
        field.value = "NOSUCHCODE000000"
        tap(apply, R.id.submitButton)
        until(apply) { ShadowToast.getTextOfLatestToast() == "No certificate with this code." }
        field.value = "CERT 0500 0000 0001"
        // The field drops the spaces from the value it is given.
        assertEquals("CERT050000000001", field.value)
        tap(apply, R.id.submitButton)
        val finish = until(apply) { it is ApplyCertificateFinishActivity }
        assertTrue(texts(finish).toString(), texts(finish).any { it.contains("500") })
        // After the code is applied, the user's bonusAvailable must be 500, within 0.001.
        assertEquals(500.0, synchronized(db) { user.bonusAvailable }, 0.001)
        // The apply screen is used again after the finish screen opened, this time to submit the
        // same code a second time.
        field.value = "CERT050000000001"
        tap(apply, R.id.submitButton)
        until(apply) { ShadowToast.getTextOfLatestToast() == "This certificate has already been used." }
    }
}
