/*
 * Holds the order arguments for a purse transfer and publishes a payment state for observers to
 * collect. Collectors read successState, which starts at Idle. Each call to handlePaymentResult
 * replaces the previous launched job and sets the state to Processing.
 */
package ua.mellevo.feature.purse.transfer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OrderArgsViewModel : ViewModel() {
    /**
     * An atomic holder, so the order arguments can be swapped or read from any thread. It starts
     * empty.
     */
    var argsRef: AtomicReference<PurseTransferCompleteArgs?> = AtomicReference(null)

    private var observePursePaymentJob: Job? = null

    private val mutableSuccessStateFlow: MutableStateFlow<State> = MutableStateFlow(State.Idle)
    val successState: StateFlow<State> = mutableSuccessStateFlow.asStateFlow()

    fun handlePaymentResult() {
        // The earlier job is cancelled before it is replaced, so repeated calls restart the work
        // instead of stacking jobs.
        observePursePaymentJob?.cancel()
        observePursePaymentJob = viewModelScope.launch {
            mutableSuccessStateFlow.emit(State.Processing)
        }
    }

    sealed interface State {
        data object Idle : State
        data object Processing : State
        data class Success(val message: String?, val args: PurseTransferCompleteArgs) : State
        data class Failure(val message: String?) : State
    }
}
