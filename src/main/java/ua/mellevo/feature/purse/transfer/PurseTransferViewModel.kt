/*
 * Drives a screen that transfers fuel from one of the user's purses to another phone number. At
 * init it loads purse balances once into `loadedBalances` and the `purses` list of the state. Each
 * `Action` then rewrites the immutable `UiState` through `update`; quantity, phone and purse
 * changes each recompute `isTransferAvailable` with the same rule. `PayTapped` validates the
 * snapshot, rejects a transfer to the user's own number, calls the transfer use case, and turns
 * failures into one-shot effects or the invite modal.
 */
package ua.mellevo.feature.purse.transfer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.get
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onErr
import com.github.michaelbull.result.onOk
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ua.mellevo.common.format.DecimalFormatter
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError
import ua.mellevo.common.network.error.HttpFailure
import ua.mellevo.domain.profile.usecase.GetProfilePhoneNumberUseCase
import ua.mellevo.domain.purse.model.PurseBalanceModel
import ua.mellevo.domain.purse.usecase.CreatePurseTransferUseCase
import ua.mellevo.domain.purse.usecase.GetPursesBalancesTransferUseCase

@KoinViewModel
class PurseTransferViewModel(
    private val getPursesBalanceUseCase: GetPursesBalancesTransferUseCase,
    private val purseTransferUseCase: CreatePurseTransferUseCase,
    private val getProfilePhoneNumberUseCase: GetProfilePhoneNumberUseCase
) : ViewModel() {

    private val decimalFormatter = DecimalFormatter()
    /**
     * A conflated channel keeps only the newest undelivered effect, so an earlier unread error is
     * replaced by a later one rather than queued.
     */
    private val effectChannel = Channel<Effect>(Channel.CONFLATED)
    private val mutableState = MutableStateFlow(
        UiState(
            receivePhone = RECEIVER_PHONE_PREFIX,
            notEnoughFuelErrorVisible = false
        )
    )
    /**
     * Domain balances used for every balance check; `state.purses` holds only UI copies. It stays
     * empty until loading succeeds, so until then no purse is found and transfer stays
     * unavailable.
     */
    private var loadedBalances: List<PurseBalanceModel> = emptyList()

    /**
     * Null means nothing is selected; only `SelectPurse` sets it.
     */
    private var selectedPurseId: Long? = null
    val state: StateFlow<UiState> = mutableState.asStateFlow()
    val effect: Flow<Effect> = effectChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            launch {
                mutableState.update { it.copy(isPricesLoading = true) }
                val result = getPursesBalanceUseCase.invoke()
                // On failure a generic message effect is sent and `purses` stays empty.
                if (result.isErr) {
                    logError(result.error) { "Failure to get purses balance" }
                    sendEffect(Effect.ShowError.Message(null))
                }
                if (result.isOk) {
                    loadedBalances = result.value.balances
                    mutableState.update { state ->
                        state.copy(purses = loadedBalances.map { item ->
                            item.toUiState(selectedPurseId != null && item.id == selectedPurseId)
                        })
                    }
                }
                // Runs after both outcomes, so the loading flag is always cleared.
                mutableState.update { it.copy(isPricesLoading = false) }
            }
        }
    }

    fun processAction(action: Action) {
        logDebug { action.toString() }
        when (action) {
            is Action.ChangeBuyingTarget -> {
                mutableState.update { it.copy(isBuyForMe = action.isForMe) }
            }

            is Action.HideInviteFriend -> {
                mutableState.update { it.copy(isShowInviteFriendModal = false) }
            }

            is Action.InputQuantity -> {
                val input = decimalFormatter.cleanup(action.input)
                // At most two digits are allowed after the last non-digit character
                val lastSeparatorIndex = input.indexOfLast { !it.isDigit() }
                // Counts characters after the last non-digit. For example, "12,345" gives
                // separator index 2 and fraction "345" of length 3, so the keystroke is dropped
                // and the previous input stays.
                val fractionLength = if (lastSeparatorIndex < 0) 0 else input.substring(lastSeparatorIndex + 1).length

                if (fractionLength > 2) return
                val quantity = input.toDoubleOrNull()
                // A value such as 1000 emits `MaxQuantity` and leaves the state untouched.
                if (quantity != null && quantity > 999) {
                    sendEffect(Effect.MaxQuantity)
                    return
                }

                mutableState.update { state ->
                    val quantityDouble = if (input.isEmpty()) 0.0 else input.replace(',', '.').toDoubleOrNull() ?: state.quantity
                    val selectedPurse = loadedBalances.find { it.id == selectedPurseId }
                    val isBalanceNotEnough = selectedPurse != null && selectedPurse.balance < quantityDouble
                    state.copy(
                        isTransferAvailable = !state.isTransferInProcess && quantityDouble > 0 && selectedPurse != null && selectedPurse.balance >= quantityDouble && state.receivePhone.length == PHONE_INPUT_LENGTH,
                        quantity = quantityDouble,
                        quantityInput = input,
                        notEnoughFuelErrorVisible = isBalanceNotEnough
                    )
                }
            }

            is Action.InputReceivePhone -> {
                mutableState.update { state ->
                    val selectedPurse = loadedBalances.find { it.id == selectedPurseId }
                    // Reformats the whole field on each edit, so pasted or partly deleted text is
                    // normalised to the "+38" mask.
                    val number = formatNumber(action.input)
                    state.copy(
                        isTransferAvailable = !state.isTransferInProcess && state.quantity > 0 && selectedPurse != null && selectedPurse.balance >= state.quantity && number.length == PHONE_INPUT_LENGTH,
                        receivePhone = number
                    )
                }
            }

            is Action.PayTapped -> {
                // Works on one snapshot so every check below sees the same values.
                val state = state.value
                // The selection is read from the UI list's `isSelected` flag rather than from
                // `selectedPurseId`.
                val selectedPurse = state.purses.find { it.isSelected } ?: run {
                    sendEffect(Effect.ShowError.NoSelectedFuel)
                    return
                }

                if (state.quantity <= 0) {
                    sendEffect(Effect.ShowError.QuantityIsEmpty)
                    return
                }

                // Quantities in (0, 2), such as 1.5, are below the minimum.
                if (state.quantity < 2) {
                    sendEffect(Effect.ShowError.QuantityMinimum)
                    return
                }

                if (state.receivePhone.length < PHONE_INPUT_LENGTH) {
                    sendEffect(Effect.ShowError.PhoneIsEmpty)
                    return
                }

                // This catches the remaining cases silently: an insufficient balance or a transfer
                // already in flight.
                if (!state.isTransferAvailable) return

                val receiverPhone = state.receivePhone
                val senderPurseId = selectedPurse.purseId
                val quantity = state.quantity

                // Disabling transfer before launching makes repeated taps stop at the availability
                // check.
                mutableState.update { it.copy(isTransferInProcess = true, isTransferAvailable = false) }

                viewModelScope.launch {
                    // `get()` yields null on an error result, so the self-transfer comparison
                    // below cannot match and the transfer goes ahead.
                    val profilePhone = getProfilePhoneNumberUseCase()
                        .map { it.replace(" ", "") }
                        .get()

                    logDebug { "profile phone number: $profilePhone" }
                    logDebug { "input phone number: $receiverPhone" }

                    // Spaces are stripped from both numbers, so "+380 50 123 4567" matches
                    // "+380501234567".
                    if (receiverPhone.replace(" ", "") == profilePhone) {
                        sendEffect(Effect.ShowError.TransferToYourself)
                        mutableState.update { it.copy(isTransferInProcess = false, isTransferAvailable = true) }
                        return@launch
                    }

                    val result = purseTransferUseCase(
                        senderPurseId,
                        receiverPhone,
                        quantity
                    )

                    result.onErr { error ->
                        when (error) {
                            is HttpFailure -> {
                                when (error.code) {
                                    // Status 400 shows the server's message; 422 opens the
                                    // invite-friend modal instead of sending an effect.
                                    400 -> sendEffect(Effect.ShowError.Message(error.message))

                                    422 -> mutableState.update { it.copy(isShowInviteFriendModal = true) }

                                    else -> sendEffect(Effect.ShowError.MessageWithExit(null))
                                }
                            }

                            else -> sendEffect(Effect.ShowError.MessageWithExit(null))
                        }
                    }

                    // Missing fields in the response fall back to 0 or empty strings.
                    result.onOk { paymentModel ->
                        val response = TransferResultUiState(
                            orderNumber = paymentModel.id ?: 0L,
                            fuelName = paymentModel.fuelName.orEmpty(),
                            quantity = paymentModel.quantity ?: 0.0,
                            recipientName = paymentModel.recipient?.name.orEmpty(),
                            recipientPhoneNumber = paymentModel.recipient?.phone.orEmpty()
                        )
                        mutableState.update { it.copy(transferResult = response) }
                    }

                    // Runs after success and after every error branch, restoring availability
                    // without rechecking balance or phone.
                    mutableState.update { it.copy(isTransferInProcess = false, isTransferAvailable = true) }
                }
            }

            is Action.SelectPurse -> {
                // Re-selecting the current purse is ignored.
                if (action.purseId != selectedPurseId) {
                    viewModelScope.launch {
                        selectedPurseId = action.purseId
                        val selectedPurse = loadedBalances.find { it.id == selectedPurseId }
                        // Availability and the not-enough-fuel flag are recomputed against the
                        // newly selected purse's balance.
                        mutableState.update { state ->
                            state.copy(
                                purses = state.purses.map { it.copy(isSelected = it.purseId == selectedPurseId) },
                                isTransferAvailable = !state.isTransferInProcess && state.quantity > 0 && selectedPurse != null && selectedPurse.balance >= state.quantity && state.receivePhone.length == PHONE_INPUT_LENGTH,
                                notEnoughFuelErrorVisible = selectedPurse != null && selectedPurse.balance < state.quantity
                            )
                        }
                    }
                }
            }
        }
    }

    private fun sendEffect(effect: Effect) {
        // A failed send is only logged; the effect is lost.
        effectChannel.trySend(effect)
            .onFailure { logError(it) { "Failure to send effect $effect" } }
    }

    companion object {
        private const val RECEIVER_PHONE_PREFIX = "+38"
        private const val PHONE_INPUT_LENGTH = 16

        private fun formatNumber(input: String): String {
            logDebug { "input: '$input'" }
            // Drops the first three characters unconditionally, then keeps at most ten digits from
            // the rest.
            val digits = input.drop(RECEIVER_PHONE_PREFIX.length)
                .filter { it.isDigit() }
                .take(10)
            logDebug { "number: '$digits'" }
            return StringBuilder()
                .append(RECEIVER_PHONE_PREFIX)
                .also {
                    // Grouping is digit 1, then digits 2–3, 4–6 and 7–10. For example, digits
                    // 0501234567 give "+380 50 123 4567", which is exactly 16 characters.
                    if (digits.isNotBlank()) it.append(digits.first())
                }
                .also {
                    if (digits.length > 1) it.append(' ').append(digits.substring(1).take(2))
                }
                .also {
                    if (digits.length > 3) it.append(' ').append(digits.substring(3).take(3))
                }
                .also {
                    if (digits.length > 6) it.append(' ').append(digits.substring(6))
                }
                .toString()
                .take(PHONE_INPUT_LENGTH)
                .also { logDebug { "formated: $it" } }
        }

        /**
         * Maps a domain balance to a list item; `isSelected` comes from the caller because the
         * model holds no selection.
         */
        internal fun PurseBalanceModel.toUiState(isSelected: Boolean): PurseItemUiState {
            return PurseItemUiState(
                logoUrl = fuelLogoUrl,
                purseId = id,
                label = name,
                quantity = balance,
                isSelected = isSelected
            )
        }
    }
}
