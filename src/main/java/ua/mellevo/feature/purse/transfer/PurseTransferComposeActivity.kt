/*
 * Hosts the purse transfer Compose screen and drives the payment and contact-picker activities it
 * opens. When the screen submits an order, the args go into OrderArgsViewModel.argsRef,
 * handlePaymentResult is called on the view model, and the payment activity starts; its result
 * returns through paymentLaunch, which the router splits into cancel, network, error and success
 * callbacks. A collector on the view model's successState shows the legacy loading overlay only
 * while the state is Processing. On Failure it reports and closes; on Success it opens the
 * receipt. Phones picked from contacts reach the screen through selectPhoneFlow.
 */
package ua.mellevo.feature.purse.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import org.koin.compose.currentKoinScope
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError
import ua.mellevo.common.log.logWarning
import ua.mellevo.common.ui.theme.AppTheme
import ua.mellevo.feature.purse.transfer.OrderArgsViewModel.State
import ua.mellevo.legacybridge.LegacyLoading
import ua.mellevo.legacybridge.LegacyLoadingFactory
import ua.mellevo.legacybridge.setShown
import ua.mellevo.platform.analytics.base.eventtracker.EventTracker

/** Compose screen for purse transfers. */
class PurseTransferComposeActivity : ComponentActivity() {

    /**
     * The factory builds the view model with no arguments. Because it is obtained through
     * viewModels, it outlives configuration changes, so argsRef still holds the order while the
     * payment activity is in front.
     */
    private val argsViewModel: OrderArgsViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = OrderArgsViewModel() as T
        }
    }

    private val eventTracker: EventTracker by inject()

    private val loadingFactory: LegacyLoadingFactory by inject()
    /**
     * Lazy, so the factory runs on first access, which is loading.init in onCreate.
     */
    private val loading: LegacyLoading by lazy { loadingFactory.create() }

    private val router: PurseTransferRouter by inject()

    // Phone picked from contacts, forwarded to the screen.
    private val selectPhoneFlow = MutableSharedFlow<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Binds the overlay to this activity before super.onCreate and before the collector below
        // can call setShown on it.
        loading.init(this)
        super.onCreate(savedInstanceState)

        // Null states are skipped. Each remaining state sets the overlay: shown for Processing,
        // hidden for Idle, Failure and Success.
        argsViewModel.successState
            .filterNotNull()
            .onEach {
                logDebug { "payment state $it" }
                loading.setShown(it == State.Processing)
                when (it) {
                    is State.Failure -> handlePaymentError(it.message)
                    State.Processing -> Unit
                    is State.Success -> {
                        // Navigation to the receipt happens only here. Finishing afterwards means
                        // back does not return to the completed transfer.
                        router.toReceipt(this, it.args)
                        finish()
                    }
                    State.Idle -> Unit
                }
            }
            .launchIn(lifecycleScope)


        enableEdgeToEdge()
        setContent {
            AppTheme {
                val scope = rememberCoroutineScope()
                val koinScope = currentKoinScope()

                // Keyed on koinScope, so the tracker is fetched again only if the scope changes.
                // Inside this block it shadows the injected eventTracker field.
                val eventTracker = remember(koinScope) { koinScope.get<EventTracker>() }
                val onClose = remember { { finish() } }
                val onMain = remember { { router.toMain(this) } }
                val onError: (String?) -> Unit = remember {
                    { error -> Toast.makeText(this, error ?: getString(R.string.serverError), Toast.LENGTH_SHORT).show() }
                }
                // Keeps the overlay up while the view model is Processing. For example,
                // shown=false while the state is Processing still results in setShown(true).
                val onLoading: (Boolean) -> Unit = remember {
                    { shown -> loading.setShown(shown || argsViewModel.successState.value is State.Processing) }
                }

                // The start event is launched in the composition scope and not awaited. The args
                // are stored before the payment intent launches, so paymentLaunch and
                // handlePaymentError can read them back.
                val onPay = remember(scope, eventTracker) {
                    { args: PurseTransferCompleteArgs ->
                        scope.launch {
                            trackPaymentStarted(eventTracker, args)
                        }

                        argsViewModel.argsRef.set(args)
                        argsViewModel.handlePaymentResult()
                        paymentLaunch.launch(router.paymentIntent(this, args))
                    }
                }
                val onSelectContact = remember { { contactsLaunch.launch(router.contactsIntent(this)) } }
                // A no-op, because the receipt is opened from the Success branch of the collector.
                val onEmpty = remember { { _: PurseTransferCompleteArgs -> } }
                val onInvite = remember { {
                    router.toContactInvite(this, "")
                } }
                PurseTransferScreen(
                    selectPhoneFlow = selectPhoneFlow,
                    onNavigationUp = onClose,
                    onNavigateToMain = onMain,
                    onShowWarning = onError,
                    onLegacyWaitingChange = onLoading,
                    onProcessOrder = onPay,
                    onContactsClick = onSelectContact,
                    onNavigateToReceipt = onEmpty,
                    onFriendInviteClick = onInvite,
                )
            }
        }
    }

    // Forwards the phone picked from contacts to the screen.
    private val contactsLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // Launched in a coroutine because emit suspends. A null phone from the router is
            // ignored. With no replay or buffer, a phone emitted while the screen is not
            // collecting is dropped.
            router.contactsHandleResult(result.data)?.let { phone -> lifecycleScope.launch { selectPhoneFlow.emit(phone) } }
        } else {
            logWarning { "result from contacts activity $result" }
        }
    }

    // Handles the result of the payment activity.
    private val paymentLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            logDebug { "result from payment activity: $result" }
            // Missing extras become Bundle.EMPTY, so the router always receives a bundle. Every
            // failure callback hides the overlay itself.
            router.paymentHandleResult(
                resultBundle = result.data?.extras ?: Bundle.EMPTY,
                onCanceled = {
                    logDebug { "onCanceled" }
                    loading.setShown(false)
                },
                onNetworkFailure = {
                    logError { "onNetworkFailure" }
                    loading.setShown(false)
                    Toast.makeText(this, R.string.not_internet, Toast.LENGTH_SHORT).show()
                },
                onPaymentError = { message ->
                    loading.setShown(false)
                    handlePaymentError(message ?: getString(R.string.payment_error))
                },
                onSuccess = { linkId, amount ->
                    logDebug { "onSuccess: $linkId, $amount" }
                    val args = argsViewModel.argsRef.get()
                    runBlocking {
                        // Blocks the main thread until the purchase event call returns. This
                        // branch does not finish or navigate.
                        handlePaymentSuccess(args, eventTracker)
                    }
                },
            )
        } else {
            logWarning { "result from payment activity $result" }
        }
    }

    /**
     * Reached from the collector's Failure state and from onPaymentError. The failure event is
     * tracked synchronously, then a toast is shown and the activity closes. Missing args report an
     * amount of 0.0.
     */
    private fun handlePaymentError(message: String?) {
        logError { "onPaymentError: $message" }

        runBlocking {
            val args = argsViewModel.argsRef.get()
            eventTracker.trackEvent(
                eventName = "purchase_failed",
                eventParameters = hashMapOf(
                    "fuel_amount" to (args?.amount ?: 0.0),
                    "fuel_type" to (args?.purseName ?: ""),
                    "failure_reason" to (message ?: "")
                )
            )
        }

        // A null message falls back to payment_error. The onPaymentError path has already applied
        // that fallback.
        Toast.makeText(this, message ?: getString(R.string.payment_error), Toast.LENGTH_SHORT).show()
        finish()
    }

    companion object {
        /** Opens the transfer screen. */
        fun start(context: Context) {
            // Carries no extras, so the screen starts with no input.
            context.startActivity(Intent(context, PurseTransferComposeActivity::class.java))
        }
    }
}

/**
 * Reports only the amount. Null args send 0.0.
 */
private suspend fun handlePaymentSuccess(
    args: PurseTransferCompleteArgs?,
    eventTracker: EventTracker,
) {
    eventTracker.trackEvent(
        eventName = "purchase",
        eventParameters = hashMapOf("fuel_amount" to (args?.amount ?: 0.0),)
    )
}

/**
 * Emits `purchase_started` analytics event before payment is initiated.
 *
 * @param tracker Event tracker used to report the event.
 * @param args Transfer payment arguments.
 */
private suspend fun trackPaymentStarted(
    tracker: EventTracker,
    args: PurseTransferCompleteArgs,
) {
    // The args here are non-null, so amount and purse name are sent without fallbacks.
    tracker.trackEvent(
        eventName = "purchase_started",
        eventParameters = hashMapOf(
            "fuel_amount" to args.amount,
            "fuel_type" to args.purseName,
        )
    )
}
