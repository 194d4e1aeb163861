/*
 * Tracks the outcome of a purse refill payment by listening to payment messages from the network
 * source and exposing the result as a state flow. The caller stores the current order's arguments
 * in argsRef, and messages for other orders are dropped. A matching message becomes Success or
 * Failure, and handlePaymentResult sets the state to Processing. The args must be set before a
 * matching message arrives, because Success reads them directly.
 */
package ua.mellevo.feature.purse.refill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import ua.mellevo.common.log.logDebug
import ua.mellevo.data.purse.net.source.PurseNetSource

class OrderArgsViewModel(
    private val purseNetSource: PurseNetSource
) : ViewModel() {

    private var observePursePaymentJob: Job? = null

    /**
     * Set by the caller and read again for each incoming message to match its order number.
     */
    var argsRef = AtomicReference<PurseRefillCompleteArgs?>(null)

    private val mutableSuccessStateFlow = MutableStateFlow<State>(State.Idle)
    /**
     * Read-only view; collectors see the latest state, starting at Idle.
     */
    val successState = mutableSuccessStateFlow.asStateFlow()

    init {
        viewModelScope.launch {
            // Only payment messages for the current order are handled
            purseNetSource.observePaymentMessage().filter { model ->
                logDebug { "Handle processing model $model, with args ${argsRef.get()}"}
                val orderId = model.message.orderId
                val args = argsRef.get()
                orderId == args?.orderNumber
            }.collect { model ->
                val paymentMessage = model.message
                logDebug { "socket message $paymentMessage" }

                // Any other status, including a missing data field, is reported as Failure.
                if (paymentMessage.data?.status == "success") {
                    mutableSuccessStateFlow.emit(
                        State.Success(
                            message = null,
                            args = argsRef.get()!!
                        )
                    )
                } else {
                    mutableSuccessStateFlow.emit(
                        State.Failure(
                            message = null,
                        )
                    )
                }
                // The message is marked read only after its state has been emitted.
                model.markAsRead()
            }
        }
    }

    fun handlePaymentResult() {
        // Replaces any earlier job, so repeated calls don't stack.
        observePursePaymentJob?.cancel()
        observePursePaymentJob = viewModelScope.launch {
            mutableSuccessStateFlow.emit(State.Processing)
        }
    }

    sealed interface State {
        data object Idle : State

        data object Processing : State

        data class Success(val message: String?, val args: PurseRefillCompleteArgs) : State

        data class Failure(val message: String?) : State
    }
}
