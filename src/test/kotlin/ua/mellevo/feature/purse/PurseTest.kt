/*
 * Drives the purse screens end to end against the StandIn server. A test signs a phone in, puts
 * litres or orders into the server's db, opens activities, and reads, taps and types on their
 * views through the WalletScreens helpers. Every read or change of db happens inside
 * synchronized(db), holding its monitor. The server starts once per class, and Koin is stopped
 * after every test so the next test builds a new graph. One test presents paged repository flows
 * directly, and one checks a button view on its own.
 */
package ua.mellevo.feature.purse

import com.lanvovel.mellevo.ui.wallet.WalletActivity
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.StandIn.texts
import com.lanvovel.mellevo.ui.payment.PaymentActivity
import com.lanvovel.mellevo.ui.payment.selectpaymentmethod.SelectPaymentMethodActivity
import com.lanvovel.mellevo.ui.wallet.WalletScreens.account
import com.lanvovel.mellevo.ui.wallet.WalletScreens.open
import com.lanvovel.mellevo.ui.wallet.WalletScreens.shows
import com.lanvovel.mellevo.ui.wallet.WalletScreens.signedIn
import com.lanvovel.mellevo.ui.wallet.WalletScreens.started
import com.lanvovel.mellevo.ui.wallet.WalletScreens.tap
import com.lanvovel.mellevo.ui.wallet.WalletScreens.type
import com.lanvovel.mellevo.ui.wallet.WalletScreens.until
import com.lanvovel.mellevo.ui.wallet.purse.info.PurseInfoActivity
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.test.core.app.ApplicationProvider
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mellevo.stubs.server.addLitres
import mellevo.stubs.server.complete
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.koin.mp.KoinPlatform.getKoin
import org.robolectric.shadows.ShadowToast
import ua.mellevo.data.purse.repository.PurseRepository
import ua.mellevo.data.transactions.repository.TransactionsRepository
import ua.mellevo.feature.purse.refill.PurseRefillComposeActivity
import ua.mellevo.feature.purse.refill.receipt.PurseRefillReceiptComposeActivity
import ua.mellevo.feature.purse.transfer.PurseTransferComposeActivity
import ua.mellevo.feature.transactions.history.TransactionsActivity
import ua.mellevo.ui_components.R as UiR
import ua.mellevo.ui_components.litrewalletdetails.PrimaryButton

@RunWith(RobolectricTestRunner::class)
class PurseTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    /**
     * Read through StandIn.server each time rather than held in a field.
     */
    private val db get() = StandIn.server.db

    @Test
    fun purseInfoShowsTheLitresOfEachFuel() {
        val user = signedIn("+380502220001")
        val wallet = open(WalletActivity::class.java)
        // Launched from the wallet activity; started() then gives the intent that was started, and
        // open brings that activity up.
        PurseInfoActivity.start(wallet, true)
        shows(open(started()), "Your litre wallet is empty")
        // Adds 37.5 litres to purse 2, after which the info screen is started again so it loads
        // the new balance.
        synchronized(db) { db.addLitres(user, 2, 37.5, "top-up", null, null) }
        PurseInfoActivity.start(wallet, true)
        val info = shows(open(started()), "37.5", "Top up")
        StandIn.see(info, "Top up")
        // The texts are the assertion's message, so a failure shows what the screen held.
        assertFalse(texts(info).toString(), texts(info).any { "empty" in it })
    }

    @Test
    fun transferLitresToAnotherPhoneAndSeeItInTheHistory() {
        val user = signedIn("+380502220002")
        val friend = account("+380502229999")
        // The 30 litres in purse 1 bound the amounts tried below: 1 is under the minimum, 40 is
        // over the balance and 10 is allowed.
        synchronized(db) { db.addLitres(user, 1, 30.0, "top-up", null, null) }
        val screen = shows(open(PurseTransferComposeActivity::class.java), "30")
        tap(screen, "A-95")
        // Field 0 takes the amount and field 1 takes the recipient's phone.
        type(screen, 0, "1")
        type(screen, 1, "+380502229999")
        tap(screen, "Transfer the litres")
        // The refusal is read from the latest toast rather than from the screen.
        until(screen) { ShadowToast.getTextOfLatestToast().orEmpty().startsWith("A transfer needs at least 2 litres") }
        type(screen, 0, "40")
        shows(screen, "Not enough litres for this transfer")
        type(screen, 0, "10")
        type(screen, 1, "+380502220002")
        tap(screen, "Transfer the litres")
        until(screen) { ShadowToast.getTextOfLatestToast().orEmpty().startsWith("You cannot transfer litres to your own phone") }
        type(screen, 1, "+380502229999")
        tap(screen, "Transfer the litres")
        shows(screen, "Recipient of litres", "+380502229999")
        // After a transfer of 10, the sender has 30 - 10 = 20 and the recipient has 10 in purse 1.
        assertEquals(20.0 to 10.0, synchronized(db) { user.purseBalance(1) to friend.purseBalance(1) })
        shows(open(TransactionsActivity::class.java), "A-95", "10")
    }

    @Test
    fun partiesAndTransactionsLoadAgainOnRefresh() = runBlocking {
        val user = signedIn("+380502220006")
        // Three top-ups, so each flow is expected to list 3 items after the refresh.
        synchronized(db) { repeat(3) { db.addLitres(user, 1, 2.0, "top-up", null, null) } }
        assertEquals(3, sizeAfterRefresh(getKoin().get<PurseRepository>().partiesFlow()))
        assertEquals(3, sizeAfterRefresh(getKoin().get<TransactionsRepository>().transactionsFlow()))
    }

    /** Presents the pages of [flow] as a list does, refreshes them once and gives how many items then show. */
    private suspend fun <T : Any> sizeAfterRefresh(flow: Flow<PagingData<T>>): Int = coroutineScope {
        // Counts Refresh events: the first is the initial load and the second is the load that
        // refresh() starts.
        val refreshes = MutableStateFlow(0)
        val presenter = object : PagingDataPresenter<T>(EmptyCoroutineContext) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
                if (event is PagingDataEvent.Refresh) refreshes.value++
            }
        }
        // collectLatest hands each new PagingData to the presenter and drops the collection of an
        // older one.
        val shown = launch { flow.collectLatest(presenter::collectFrom) }
        // Waits for the first load before refreshing, so that refresh() has pages to reload; each
        // wait gives up after 15 s.
        withTimeout(15_000) { refreshes.first { it == 1 } }
        presenter.refresh()
        withTimeout(15_000) { refreshes.first { it == 2 } }
        // coroutineScope waits for its children, so the collecting job must be cancelled before
        // the size can be returned.
        shown.cancel()
        presenter.size
    }

    @Test
    fun litreWalletButtonTakesTheEnabledState() {
        val button = PrimaryButton(ApplicationProvider.getApplicationContext())
        button.isEnabled = false
        // Disabling the button must also disable its inner tv_button_main view.
        assertFalse(button.findViewById<android.view.View>(UiR.id.tv_button_main).isEnabled)
    }

    @Test
    fun refillOrderGoesToPaymentAndItsReceiptShows() {
        val user = signedIn("+380502220003")
        val screen = shows(open(PurseRefillComposeActivity::class.java), "55.99")
        tap(screen, "A-95")
        // 50 litres at 55.99, the amount from which the per-litre discount below applies.
        type(screen, 0, "50")
        tap(screen, "G_OplatytUShop.example")
        // the order is paid on the payment screens (a card, Google Pay: declined by the stand-in's bank)
        val payment = shows(until(screen) { it is SelectPaymentMethodActivity }, "To pay: 2699.50 UAH")
        // single fails unless the user has exactly one order on the server.
        val order = synchronized(db) { db.orders.values.single { it.user == user } }
        // 2 UAH off each litre from 50 l on
        assertEquals((55.99 - 2) * 50 to "purse", order.amount to order.type)
        // the bank approves (billing set to paid by the test): the server tells the refill screen over its socket
        synchronized(db) { db.complete(order, "card") }
        // The receipt must show the order's id and 2699.5, the amount (55.99 - 2) * 50.
        shows(until(payment) { it is PurseRefillReceiptComposeActivity }, "Number of the operation: ${order.id}", "2699.5", "The price", "На головну", "RECEIPT FOR THE LITRE WALLET TOP-UP")
    }

    @Test
    fun leavingThePaymentScreenTakesTheRefillLoaderOff() {
        signedIn("+380502220005")
        val screen = shows(open(PurseRefillComposeActivity::class.java), "55.99")
        tap(screen, "A-95")
        type(screen, 0, "10")
        tap(screen, "G_OplatytUShop.example")
        val payment = until(screen) { it is PaymentActivity }
        // the user backs out of the payment screen (its method chooser left unopened): its result is not OK
        started()
        // Taken off the queue, so the request that the payment screen started for a result is
        // never opened.
        shadowOf(payment).nextStartedActivityForResult
        payment.finish()
        // Follows the back navigation until the refill screen is current.
        val refill = StandIn.follow(payment, 3000, back = true) { it is PurseRefillComposeActivity }
        // The decor view must be the screen's only root, so no window added for the loader is
        // left.
        assertEquals(listOf(refill.window.decorView), StandIn.roots(refill))
    }
}
