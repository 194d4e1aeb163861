/*
 * Hosts the purse refill Compose screen and hands each submitted order to a separate payment
 * activity. On submit, the order args are stored in OrderArgsViewModel, its result handling is
 * started, and the payment intent is launched. The payment result is passed to the router, which
 * reports back through callbacks; on success the stored args finish the purchase. A flow of
 * payment states from the view model then drives the shared loading overlay, error handling and
 * the move to the receipt.
 */
package ua.mellevo.feature.purse.refill

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import org.koin.compose.koinInject
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError
import ua.mellevo.common.log.logWarning
import ua.mellevo.common.ui.theme.AppTheme
import ua.mellevo.data.purse.net.source.PurseNetSource
import ua.mellevo.feature.purse.refill.OrderArgsViewModel.State
import ua.mellevo.legacybridge.LegacyLoading
import ua.mellevo.legacybridge.LegacyLoadingFactory
import ua.mellevo.legacybridge.setShown
import ua.mellevo.platform.analytics.base.eventtracker.EventTracker

class PurseRefillComposeActivity : ComponentActivity() {

    /**
     * The factory builds the view model with the injected PurseNetSource. Both delegates resolve
     * lazily, so the field declared below is ready by the time onCreate first reads the view
     * model.
     */
    private val argsViewModel by viewModels<OrderArgsViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                OrderArgsViewModel(purseNetSource) as T
        }
    }

    private val purseNetSource by inject<PurseNetSource>()
    private val eventTracker by inject<EventTracker>()

    private val loadingFactory by inject<LegacyLoadingFactory>()
    /**
     * Created on first use, which is the init call at the start of onCreate.
     */
    private val loading by lazy { loadingFactory.create() }

    private val router by inject<PurseRefillRouter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        loading.init(this)
        super.onCreate(savedInstanceState)

        // Null states are skipped. Collection runs in lifecycleScope, so it stops when the
        // activity is destroyed.
        argsViewModel.successState
            .filterNotNull()
            .onEach { state ->
                logDebug { "payment state $state" }
                // Each emitted state resets the overlay, so it stays visible only while the state
                // is Processing.
                loading.setShown(state == State.Processing)
                when (state) {
                    is State.Failure -> handlePaymentError(state.message)
                    is State.Success -> {
                        // Finishing after opening the receipt removes the refill screen from the
                        // back stack.
                        router.toReceipt(this, state.args)
                        finish()
                    }

                    // These states need no action beyond the overlay update above.
                    State.Idle,
                    State.Processing,
                        -> Unit
                }
            }
            .launchIn(lifecycleScope)

        enableEdgeToEdge()

        setContent {
            AppTheme {
                // Tied to the composition, so tracking launched here is cancelled if the screen
                // leaves composition.
                val scope = rememberCoroutineScope()
                val tracker = koinInject<EventTracker>()
                // In onProcessOrder the args are stored before the payment is launched, because
                // the result callback reads them from argsRef. A null warning text falls back to
                // the server error string. While the view model is Processing, the screen's
                // waiting flag cannot hide the overlay.
                PurseRefillScreen(
                    onNavigationUp = ::finish,
                    onShowWarning = {
                        Toast.makeText(
                            this,
                            it ?: getString(R.string.serverError),
                            Toast.LENGTH_SHORT
                        ).show()
                    },
                    onLegacyWaitingChange = { isLoading ->
                        loading.setShown(isLoading || argsViewModel.successState.value is State.Processing)
                    },
                    onProcessOrder = { args ->
                        scope.launch { tracker.trackSuccess(args) }
                        argsViewModel.argsRef.set(args)
                        argsViewModel.handlePaymentResult()
                        paymentLaunch.launch(router.paymentIntent(this, args))
                    },
                    onContactsClick = {
                        router.toContacts(this)
                    },
                    onNavigateToReceipt = {
                    },
                )
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * activity starts, as the Activity Result API requires.
     */
    private val paymentLaunch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            logDebug { "result from payment activity: $result" }
            // A result with no data or no extras is passed on as an empty bundle.
            val extras = result.data?.extras ?: Bundle.EMPTY
            // The router reads the bundle and reports the outcome through these callbacks. Only
            // the canceled, network and error paths hide the overlay here.
            router.paymentHandleResult(
                resultBundle = extras,
                onCanceled = {
                    logDebug { "onCanceled" }
                    loading.setShown(false)
                },
                onNetworkFailure = {
                    logError { "onNetworkFailure" }
                    loading.setShown(false)
                    Toast.makeText(this, R.string.not_internet, Toast.LENGTH_SHORT).show()
                },
                onPaymentError = {
                    loading.setShown(false)
                    handlePaymentError(it ?: getString(R.string.payment_error))
                },
                onSuccess = { orderId, amount ->
                    logDebug { "onSuccess: $orderId, $amount" }
                    val args = argsViewModel.argsRef.get()
                    lifecycleScope.launch {
                        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed
                        // first.
                        args.onPaymentSuccess(
                            activity = this@PurseRefillComposeActivity
                        )
                    }
                },
            )
        } else {
            // Non-OK results, such as the user backing out of payment, are logged and the loader
            // is hidden. The screen stays as it is.
            logWarning { "result from payment activity $result" }
            loading.setShown(false)
        }
    }

    /**
     * Shared by the Failure state and the router's onPaymentError callback. In both cases it
     * tracks the failure, shows a toast and closes the screen.
     */
    private fun handlePaymentError(message: String?) {
        logError { "onPaymentError: $message" }
        // Blocks the calling thread until the event is tracked. Missing args are reported as
        // amount 0.0 and an empty type.
        runBlocking {
            val args = argsViewModel.argsRef.get()
            eventTracker.trackEvent(
                "purchase_failed",
                hashMapOf(
                    "fuel_amount" to (args?.amount ?: 0.0),
                    "fuel_type" to (args?.purseName ?: ""),
                    "failure_reason" to (message ?: ""),
                )
            )
        }
        // A null message falls back to the generic payment error string.
        Toast.makeText(
            this,
            message ?: getString(R.string.payment_error),
            Toast.LENGTH_SHORT
        ).show()
        finish()
    }

    companion object {
        /**
         * Starts the refill screen with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PurseRefillComposeActivity::class.java))
        }
    }
}
