/*
 * Drives the certificate confirm screen: it reads the certificate id and quantity from the
 * navigation route and computes a formatted price once at creation. The screen passes Action
 * values to processAction, which either updates the UiState exposed as a StateFlow or, on a valid
 * confirm tap, emits a one-shot Complete effect through a channel. Typing an email clears any
 * shown error and only toggles whether confirm is available. A validation error is set only when
 * confirm is tapped.
 */
package ua.mellevo.feature.certificate.confirm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import org.koin.android.annotation.KoinViewModel
import ua.mellevo.common.format.formatAmount
import ua.mellevo.common.log.logError
import ua.mellevo.feature.certificate.confirm.navigation.CertificateConfirmRoute

@KoinViewModel
class CertificateConfirmViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val route = savedStateHandle.toRoute<CertificateConfirmRoute>()

    /**
     * Unbuffered rendezvous channel: trySend succeeds only while a collector is waiting, otherwise
     * the effect is logged and dropped.
     */
    private val effectChannel = Channel<Effect>()
    val effect: Flow<Effect> = effectChannel.receiveAsFlow()

    private val mutableState = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    init {
        // An unknown certificate id prices at 0; e.g. id 2 with quantity 3 gives 1000 * 3 = 3000
        // before formatting.
        val price = (certificatesPrices[route.certificateId] ?: 0) * route.quantity
        mutableState.update { it.copy(price = formatAmount(price.toDouble())) }
    }

    fun processAction(action: Action) {
        when (action) {
            is Action.InputEmail -> {
                mutableState.update {
                    it.copy(
                        emailInput = action.email,
                        emailValidationError = null,
                        isConfirmAvailable = isEmailValid(action.email),
                    )
                }
            }
            is Action.ConfirmTapped -> {
                val email = state.value.emailInput
                when {
                    // A missing '@' gets its own error; input with '@' that fails the regex, such
                    // as "a@b" with no dotted suffix, becomes INVALID.
                    !email.contains('@') -> {
                        mutableState.update { it.copy(emailValidationError = EmailValidationError.NO_CONTAINS_AT) }
                    }
                    isEmailValid(email) -> {
                        sendEffect(Effect.Complete(state.value.emailInput))
                    }
                    else -> {
                        mutableState.update { it.copy(emailValidationError = EmailValidationError.INVALID) }
                    }
                }
            }
        }
    }

    private fun sendEffect(effect: Effect) {
        effectChannel.trySend(effect).onFailure {
            logError(it) { "Failure to send effect $effect" }
        }
    }

    companion object {

        private fun isEmailValid(email: String): Boolean {
            // Whole-string match: letters, digits and ._%+- before '@', then a domain, a dot and
            // at least two letters at the end.
            return Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}").matches(email)
        }

        private val certificatesPrices = mapOf(
            1L to 500,
            2L to 1000,
            3L to 2000,
            4L to 5000,
        )
    }
}
