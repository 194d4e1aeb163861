package com.lanvovel.mellevo.ui.wallet

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.lanvovel.mellevo.StandIn
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class ExploreTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    @After fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun explore() {
        WalletScreens.signedIn("+380671234567")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val screens = listOf(
            "com.lanvovel.mellevo.ui.wallet.WalletActivity",
            "com.lanvovel.mellevo.ui.wallet.purse.info.PurseInfoActivity",
            "ua.mellevo.feature.purse.refill.PurseRefillComposeActivity",
            "ua.mellevo.feature.purse.transfer.PurseTransferComposeActivity",
            "ua.mellevo.feature.transactions.history.TransactionsActivity",
            "ua.mellevo.app.legacy.navigation.certificates.CertificatesFlowActivity",
            "com.lanvovel.mellevo.ui.certs.ApplyCertificateActivity",
            "com.lanvovel.mellevo.ui.levelcard.addlevelcard.AddLevelCardActivity",
            "com.lanvovel.mellevo.ui.payment.addcard.AddPaymentCardActivity",
        )
        for (name in screens) {
            println("==== $name")
            try {
                @Suppress("UNCHECKED_CAST")
                val top = WalletScreens.open(Class.forName(name) as Class<out Activity>, null, 4000)
                println("top: ${top.javaClass.name}")
                WalletScreens.texts(top).forEach { println("  | $it") }
                WalletScreens.png(top, "/tmp/jobs-e-" + name.substringAfterLast('.') + ".png")
            } catch (e: Throwable) {
                println("FAILED: $e")
                e.printStackTrace(System.out)
            }
        }
    }
}
