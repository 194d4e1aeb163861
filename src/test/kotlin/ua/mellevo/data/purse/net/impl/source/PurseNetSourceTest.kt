package ua.mellevo.data.purse.net.impl.source

import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.io.account.AuthPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mellevo.stubs.server.User
import mellevo.stubs.server.addLitres
import mellevo.stubs.server.newOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform.getKoin
import org.robolectric.RobolectricTestRunner
import ua.mellevo.common.network.error.HttpFailure
import ua.mellevo.common.network.error.NotAuthorizedError
import ua.mellevo.data.purse.net.source.PurseNetSource

/**
 * The Ktor clients of the app's Koin graph against the stand-in: the jwt client (purse balances,
 * paged parties, the server's errors) and the purse-payment socket.
 */
@RunWith(RobolectricTestRunner::class)
class PurseNetSourceTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    private val db get() = StandIn.server.db

    private val purses get() = getKoin().get<PurseNetSource>()

    /** A user of the stand-in whose token the app keeps, as after its sign-in. */
    private fun signedIn(phone: String): User = synchronized(db) {
        val user = db.userByPhone(phone) ?: db.createUser(phone)
        user.activated = true
        getKoin().get<AuthPreferences>().savedAuthorizationToken = db.newToken(user)
        user
    }

    @Test
    fun jwtClientReadsBalancesAndPagesOfParties() = runBlocking {
        val user = signedIn("+380503330001")
        synchronized(db) { repeat(25) { db.addLitres(user, 1, 2.0, "top-up", null, null) } }

        assertEquals(50.0, purses.fetchPursesBalances().balances!!.single { it!!.purseId == 1L }!!.balance!!, 0.001)
        val first = purses.fetchPartiesFirstPage()
        assertEquals(25, first.count)
        val second = purses.fetchPartiesPage(first.next!!)
        assertEquals(25, first.results!!.size + second.results!!.size)
        assertNull(second.next)
    }

    @Test
    fun jwtClientErrors() = runBlocking {
        signedIn("+380503330002")
        // the server's {"message"} is the error's message
        val refused = runCatching { purses.createOrder(1, 0.0, 0.0, 0.0) }.exceptionOrNull()
        assertEquals(400 to "Enter how many litres.", (refused as HttpFailure).code to refused.message)
        // a token the server no longer knows: not authorized
        getKoin().get<AuthPreferences>().savedAuthorizationToken = "expired"
        val denied = runCatching { purses.fetchPursesBalances() }.exceptionOrNull()
        assertEquals(NotAuthorizedError::class, denied!!::class)
    }

    @Test
    fun socketDeliversThePaymentAndTakesTheAcknowledgement() = runBlocking {
        val user = signedIn("+380503330003")
        val order = synchronized(db) { db.newOrder(user, "purse", 100.0, emptyMap()) }
        // the payment ended before the app connects: the server keeps it until acknowledged
        synchronized(db) { db.notifyPayment(user, order, "success") }

        val message = withTimeout(15_000) { purses.observePaymentMessage().first { it.markAsRead(); true } }
        assertEquals(order.id to "success", message.message.orderId to message.message.data!!.status)
        val deadline = System.currentTimeMillis() + 5_000
        while (synchronized(db) { user.notifications.isNotEmpty() } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(0, synchronized(db) { user.notifications.size })
    }
}
