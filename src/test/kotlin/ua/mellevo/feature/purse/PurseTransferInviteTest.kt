package ua.mellevo.feature.purse

import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.ui.invitefriend.InviteFriendActivity
import com.lanvovel.mellevo.ui.wallet.WalletScreens.open
import com.lanvovel.mellevo.ui.wallet.WalletScreens.shows
import com.lanvovel.mellevo.ui.wallet.WalletScreens.signedIn
import com.lanvovel.mellevo.ui.wallet.WalletScreens.started
import com.lanvovel.mellevo.ui.wallet.WalletScreens.tap
import com.lanvovel.mellevo.ui.wallet.WalletScreens.type
import mellevo.stubs.server.addLitres
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.mellevo.feature.purse.transfer.PurseTransferComposeActivity

/** A phone with no account (the server answers 422) is offered an invitation. A class of its own: after the sheet, a later transfer screen in the same process stays without its balances. */
@RunWith(RobolectricTestRunner::class)
class PurseTransferInviteTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    private val db get() = StandIn.server.db

    @Test
    fun aPhoneWithNoAccountIsOfferedAnInvitation() {
        val user = signedIn("+380502220004")
        synchronized(db) { db.addLitres(user, 1, 30.0, "top-up", null, null) }
        val screen = shows(open(PurseTransferComposeActivity::class.java), "30")
        tap(screen, "A-95")
        type(screen, 0, "5")
        type(screen, 1, "+380502228888")
        tap(screen, "Transfer the litres")
        // the sheet animates on every frame, so the looper never idles
        StandIn.stepUntil(screen) { "Your friend has no account yet" in StandIn.texts(screen) }
        tap(screen, "Send an invitation")
        assertEquals(InviteFriendActivity::class.java.name, started().component?.className)
        StandIn.stepUntil(screen) { "Your friend has no account yet" !in StandIn.texts(screen) }
        assertEquals(30.0, synchronized(db) { user.purseBalance(1) }, 0.0)
    }
}
