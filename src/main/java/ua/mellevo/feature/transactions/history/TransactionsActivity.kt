/*
 * Hosts the transaction history screen in Compose and connects its callbacks to actions of this
 * activity. On creation it sets up a legacy loading indicator, logs one analytics event and
 * renders TransactionsScreen inside AppTheme. The screen then drives back navigation, routing to
 * the info screen through the injected router, warning toasts and the loading indicator.
 */
package ua.mellevo.feature.transactions.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.LaunchedEffect
import org.koin.android.ext.android.inject
import org.koin.compose.koinInject
import ua.mellevo.common.ui.theme.AppTheme
import ua.mellevo.legacybridge.LegacyLoading
import ua.mellevo.legacybridge.LegacyLoadingFactory
import ua.mellevo.platform.analytics.base.eventtracker.EventTracker

class TransactionsActivity : ComponentActivity() {

    companion object {
        /**
         * Launches this activity and passes fromWallet as the "from_wallet" boolean extra.
         */
        fun start(context: Context, fromWallet: Boolean) {
            context.startActivity(
                Intent(context, TransactionsActivity::class.java).apply {
                    putExtra("from_wallet", fromWallet)
                }
            )
        }
    }

    private val router: TransactionsRouter by inject()
    private val loadingFactory: LegacyLoadingFactory by inject()
    /**
     * Created from the factory on first access, and onCreate initializes it with this activity
     * before super.onCreate runs.
     */
    private val loading: LegacyLoading by lazy { loadingFactory.create() }

    override fun onCreate(savedInstanceState: Bundle?) {
        loading.init(this)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            val tracker: EventTracker = koinInject()
            // Keyed on Unit, so the event fires once when the content enters composition, not on
            // each recomposition.
            LaunchedEffect(Unit) { tracker.trackEvent("fuel_wallet_history") }
            AppTheme {
                // A warning of exactly "no internet" shows the no-internet text, and any other
                // value shows the server error text. Opening info also finishes this activity.
                TransactionsScreen(
                    onNavigateUp = { finish() },
                    onNavigateToInfo = {
                        router.toInfo(this@TransactionsActivity)
                        finish()
                    },
                    onShowWarning = {
                        Toast.makeText(
                            this@TransactionsActivity,
                            getString(if (it == "no internet") R.string.not_internet else R.string.serverError),
                            Toast.LENGTH_SHORT
                        ).show()
                    },
                    onLegacyWaitingChange = {
                        if (it) loading.show() else loading.hide()
                    },
                )
            }
        }
    }
}
