/*
 * Drives a purse refill screen. On creation it starts four parallel loads: discounts, per-liter
 * prices, purse price info and a refill-for-friend flag, each writing into one UiState held in a
 * MutableStateFlow. User input arrives through processAction, which edits that state and reruns
 * generalUpdate so the total amount and the payment flag follow every change of purse, condition
 * or quantity. One-off events such as warnings, the quantity limit and a created order go out
 * through a conflated channel exposed as a Flow. A CompletableDeferred filled by the discount load
 * lets the info table and purse selection wait for discounts, whichever load finishes first.
 */
package ua.mellevo.feature.purse.refill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.get
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ua.mellevo.common.format.DecimalFormatter
import ua.mellevo.common.format.format
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError
import ua.mellevo.domain.features.usecase.GetFeaturePurseRefillForFriendAvailableUseCase
import ua.mellevo.domain.purse.model.ConditionModel
import ua.mellevo.domain.purse.model.DiscountModel
import ua.mellevo.domain.purse.model.PursePriceModel
import ua.mellevo.domain.purse.usecase.CreateOrderForPurseRefillUseCase
import ua.mellevo.domain.purse.usecase.GetDiscountsUseCase
import ua.mellevo.domain.purse.usecase.GetPursePricesInfoUseCase
import ua.mellevo.domain.purse.usecase.GetPursePricesUseCase

/**
 * Koin supplies the use cases. All screen state lives in this instance and its viewModelScope, so
 * it survives configuration changes but not the ViewModel being cleared.
 */
@KoinViewModel
class PurseRefillViewModel(
    private val getDiscountsUseCase: GetDiscountsUseCase,
    private val getPursePricesUseCase: GetPursePricesUseCase,
    private val createOrder: CreateOrderForPurseRefillUseCase,
    private val pricesInfoUseCase: GetPursePricesInfoUseCase,
    private val featureRefillForFriendAvailable: GetFeaturePurseRefillForFriendAvailableUseCase,
) : ViewModel() {

    /**
     * Null until the first SelectPurse. The price load reads it, so a purse chosen before prices
     * arrive is still marked selected once they do.
     */
    private var selectedPurseId: Long? = null
    private val decimalFormatter = DecimalFormatter()
    /**
     * With CONFLATED, an unread effect is replaced by a newer one, so trySend does not fail for
     * lack of space. A slow collector sees only the latest effect.
     */
    private val effectChannel = Channel<Effect>(Channel.CONFLATED)

    /**
     * The phone field starts with the same prefix that formatNumber writes back on every edit.
     */
    private val mutableState = MutableStateFlow(
        UiState(
            receivePhone = RECEIVER_PHONE_PREFIX,
        )
    )
    val state: StateFlow<UiState> = mutableState.asStateFlow()
    /**
     * receiveAsFlow hands each effect to a single collector; effects are not replayed to later
     * collectors.
     */
    val effect: Flow<Effect> = effectChannel.receiveAsFlow()

    /**
     * Both the Ok and Err branches of the discount load complete this, the Err branch with an
     * empty list. The info load and SelectPurse can therefore await it without hanging on an error
     * result.
     */
    private val discountsDef = CompletableDeferred<List<DiscountModel>>()
    private var loadedDiscounts: List<DiscountModel> = emptyList()
    private var loadedPrices: List<PursePriceModel> = emptyList()

    init {
        // The four child coroutines run concurrently and may finish in any order. Every state
        // write goes through update, so writes from different loads do not overwrite each other.
        viewModelScope.launch {
            launch {
                mutableState.update { it.copy(isDiscountsLoading = true) }
                val getDiscountResult = getDiscountsUseCase()
                if (getDiscountResult.isOk) {
                    val model = getDiscountResult.value
                    loadedDiscounts = model

                    discountsDef.complete(model)

                    // Conditions from all discounts are merged by their (min, max) range, keeping
                    // the largest discountValue per range, with none selected. For example, two
                    // purses offering 1.0 and 1.5 for the same range give a single entry of 1.5.
                    mutableState.update {
                        it.copy(
                            conditions = model.flatMap { it.conditions }
                                .groupBy { Pair(it.minCondition, it.maxCondition) }
                                .mapValues { it.value.maxOf { it.discountValue } }
                                .map { ConditionsUiState(it.key.first, it.key.second, it.value, false) }
                        )
                    }
                }
                // On failure, waiters on discountsDef go on with an empty list, and a warning with
                // a null message is emitted.
                if (getDiscountResult.isErr) {
                    logError(getDiscountResult.error) { "Failure to get discounts" }
                    discountsDef.complete(emptyList())

                    sendEffect(Effect.ShowWarning(null))
                }
                // Cleared after either branch, so the loading indicator does not stick on an
                // error.
                mutableState.update { it.copy(isDiscountsLoading = false) }
            }
            launch {
                mutableState.update { it.copy(isPricesLoading = true) }
                val getPursePricesResult = getPursePricesUseCase()
                if (getPursePricesResult.isErr) {
                    logError(getPursePricesResult.error) { "Failure to get prices" }
                    sendEffect(Effect.ShowWarning(null))
                }
                if (getPursePricesResult.isOk) {
                    val model = getPursePricesResult.value
                    loadedPrices = model

                    // Each price keeps its selection from selectedPurseId. generalUpdate then
                    // recomputes the amount, in case a purse was chosen before prices arrived.
                    mutableState.update {
                        it.copy(
                            prices = model.map { model ->
                                model.toUiState(isSelected = model.purseId == this@PurseRefillViewModel.selectedPurseId)
                            },
                        ).generalUpdate()
                    }
                }
                mutableState.update { it.copy(isPricesLoading = false) }
            }
            launch {
                val getPurseinfoResult = pricesInfoUseCase()
                if (getPurseinfoResult.isErr) {
                    logError(getPurseinfoResult.error) { "Failure to get purse prices info" }
                }
                // get() yields null on Err, so the title and description below fall back to empty
                // strings.
                val purseInfo = getPurseinfoResult.get()
                // Suspends until the discount load has completed this deferred, successfully or
                // not.
                val discounts = discountsDef.await()

                // Unique ranges in first-seen order form the table columns. Every row below is
                // built by mapping over this same list, so cells line up with these columns.
                val conditions = discounts
                    .flatMap { it.conditions }
                    .distinctBy { Pair(it.minCondition, it.maxCondition) }

                val defaultConditionLiters = purseInfo?.name.orEmpty()
                val defaultConditionLitersValue = purseInfo?.description.orEmpty()
                // Column headers show only each range's minimum.
                val lpgConditionLiters = conditions.map { lpgCondition ->
                    DiscountsTableUiState.Condition(lpgCondition.minCondition)
                }

                // Non-LPG row: each column holds the largest discount any non-LPG discount gives
                // for exactly that range, or null if none does. For example, purses at 1.0 and 1.2
                // for range 0..50 give 1.2 in that column. The whole row is null when no non-LPG
                // discount exists.
                val defaultConditions = discounts
                    .filter { it.discountType != DiscountModel.Type.LPG }
                    .takeIf { it.isNotEmpty() }
                    ?.flatMap { it.conditions }
                    ?.let { purseConditions ->
                        conditions.map { (minCondition, maxCondition) ->
                            purseConditions
                                .filter { it.minCondition == minCondition && it.maxCondition == maxCondition }
                                .maxOfOrNull { it.discountValue }
                        }
                    }
                    ?.let { DiscountsTableUiState.PurseConditions(purseName = "", discounts = it) }

                // Only the first LPG discount is used. Its row has null in any column whose range
                // it lacks.
                val lpgDiscount = discounts.find { it.discountType == DiscountModel.Type.LPG }
                val lpgConditions = lpgDiscount
                    ?.let { lpg ->
                        conditions.map { (minCondition, maxCondition) ->
                            lpg.conditions.find { it.minCondition == minCondition && it.maxCondition == maxCondition }?.discountValue
                        }
                            .let { DiscountsTableUiState.PurseConditions(purseName = lpg.purseName, discounts = it) }
                    }

                val tuiState = DiscountsTableUiState(
                    title = defaultConditionLiters,
                    description = defaultConditionLitersValue,
                    allConditions = lpgConditionLiters,
                    pursesConditions = defaultConditions,
                    gasConditions = lpgConditions,
                )
                // The whole table is replaced in a single update.
                mutableState.update { it.copy(infos = tuiState) }
            }
            launch {
                // The flag is written only on Ok. On Err it keeps its UiState default.
                val featureAvailable = featureRefillForFriendAvailable()
                if (featureAvailable.isOk) {
                    mutableState.update { it.copy(refillForFriendAvailable = featureAvailable.value) }
                }
            }
        }
    }

    fun processAction(action: Action) {
        logDebug { "$action" }
        // Each branch changes state only through update, which retries on concurrent writes, so
        // the background loads cannot lose its changes.
        when (action) {
            is Action.ChangeBuyingTarget -> {
                mutableState.update {
                    it.copy(isBuyForMe = action.isForMe)
                }
            }

            is Action.InputQuantity -> {
                val text = decimalFormatter.cleanup(action.input)
                // Index of the last non-digit character, or -1 if the text is all digits.
                val firstNonDigitIndexFromEnd = (text.length - 1).downTo(0).firstOrNull { !text[it].isDigit() } ?: -1
                // Input with more than two digits after the last non-digit is rejected and state
                // is left as it was. For example, "12.345" has its last non-digit at index 2, and
                // the tail "345" is too long; "12.34" passes.
                if (firstNonDigitIndexFromEnd >= 0 && text.substring(firstNonDigitIndexFromEnd + 1).length > 2) {
                    return
                }
                val maxQuantity = text.toDoubleOrNull()
                // Above 999 the previous state is kept and only MaxQuantity is emitted.
                if (maxQuantity != null && maxQuantity > 999.0) {
                    sendEffect(Effect.MaxQuantity)
                    return
                }
                // Empty text means 0.0. Text that cannot be parsed keeps the previous quantity but
                // still stores the typed text.
                mutableState.update { state ->
                    val quantity = if (text.isEmpty()) 0.0 else text.replace(',', '.').toDoubleOrNull() ?: state.quantity

                    // Picks the last condition in list order whose min is not above the quantity.
                    // With mins 0, 50 and 100 and a quantity of 70, it picks 50. If none matches,
                    // no condition ends up selected.
                    val currentSelected = state.conditions.findLast { quantity >= it.min }?.min

                    state.copy(
                        conditions = state.conditions.map { it.copy(isSelected = it.min == currentSelected) },
                        quantity = quantity,
                        quantityInput = text,
                    ).generalUpdate()
                }
            }

            is Action.InputReceivePhone -> {
                // The whole input is reformatted on every keystroke, so the prefix and spacing are
                // always rebuilt.
                mutableState.update { it.copy(receivePhone = formatNumber(action.input)) }
            }

            is Action.SelectPurse -> {
                // Tapping the already selected purse does nothing.
                if (action.purseId != selectedPurseId) {
                    viewModelScope.launch {
                        selectedPurseId = action.purseId
                        launch {
                            // A tap made before discounts load is applied once they arrive.
                            val discounts = discountsDef.await()

                            logDebug { "discounts: $discounts" }

                            // If no discount has this purse's id, state is left as it was,
                            // including the price selection.
                            discounts
                                .find { it.purseId == selectedPurseId }
                                ?.let { discount ->
                                    mutableState.update { state ->
                                        val quantity = state.quantity
                                        // Conditions are replaced by this purse's own conditions.
                                        // Here selection uses min <= quantity < max, so a quantity
                                        // of 50 with ranges 0..50 and 50..100 selects 50..100.
                                        state.copy(
                                            conditions = discount.conditions
                                                .map { it.toUiState(isSelected = quantity >= it.minCondition && quantity < it.maxCondition) },
                                            prices = state.prices.map { it.copy(isSelected = it.purseId == selectedPurseId) },
                                        ).generalUpdate()
                                    }
                                }
                        }
                    }
                }
            }

            is Action.SelectCondition -> {
                // Tapping the already selected condition does nothing.
                if (state.value.conditions.find { it.isSelected }?.min != action.min) {
                    // The quantity jumps to the condition's min. The input text drops trailing
                    // zeros, then a trailing dot: 50.0 becomes "50" and 12.5 stays "12.5".
                    mutableState.update { state ->
                        val noZeroMinSting = action.min.toString().dropLastWhile { it == '0' }
                        val minScaledString = noZeroMinSting.dropLastWhile { it == '.' }

                        state.copy(
                            quantity = action.min,
                            quantityInput = minScaledString,
                            conditions = state.conditions.map { it.copy(isSelected = action.min == it.min) },
                        ).generalUpdate()
                    }
                }
            }

            is Action.PayTapped -> {
                // Checks run in order: purse chosen, at least 2 liters, payment flag. Only the
                // first two warn. The flag check returns silently, for example when the quantity
                // is above 999 or an order is already running.
                val selectedPrice = state.value.prices.find { it.isSelected }
                if (selectedPrice == null) {
                    sendEffect(Effect.ShowWarning("Оберіть Пальне"))
                    return
                }
                val availableLiters = state.value.quantity
                if (availableLiters < 2) {
                    sendEffect(Effect.ShowWarning("Мінімальна кількість літрів - 2 л"))
                    return
                }
                if (!state.value.isPaymentAvailable) {
                    return
                }
                // Discount, amount and purse are read before launching, so the order uses the
                // values shown at tap time.
                val discount = state.value.conditions.find { it.isSelected }?.discountValue ?: 0.0
                val amount = state.value.amount
                val purseId = selectedPrice.purseId
                viewModelScope.launch {
                    // Clearing isPaymentAvailable before the call makes repeated taps stop at the
                    // flag check above while the order is pending.
                    mutableState.update {
                        it.copy(
                            isCreateOrderProcessing = true,
                            isPaymentAvailable = false,
                        )
                    }
                    val orderResult = createOrder(
                        purseId,
                        discount,
                        availableLiters,
                        amount,
                    )
                    if (orderResult.isOk) {
                        // The created order's value is passed on together with the inputs used to
                        // create it.
                        sendEffect(
                            Effect.Complete(
                                orderResult.value,
                                purseId,
                                selectedPrice.label,
                                discount,
                                availableLiters,
                                amount,
                                amount,
                            ),
                        )
                    }
                    if (orderResult.isErr) {
                        logError(orderResult.error) { "Failure to create order" }

                        sendEffect(Effect.ShowWarning(null))
                    }

                    // Both flags are restored after either outcome.
                    mutableState.update { it.copy(isCreateOrderProcessing = false, isPaymentAvailable = true) }
                }
            }
        }
    }

    /**
     * trySend does not suspend, so non-suspending code such as processAction can call this. A
     * failure is only logged.
     */
    private fun sendEffect(effect: Effect) {
        val sendResult = effectChannel.trySend(effect)
        if (sendResult.isFailure) {
            logError(sendResult.exceptionOrNull()) { "Failure to send effect $effect" }
        }
    }

    /**
     * Must run after every change to prices, conditions or quantity so that amount and
     * isPaymentAvailable stay consistent. Payment needs a selected purse, 2..999 liters and no
     * order in progress.
     */
    private fun UiState.generalUpdate(): UiState {
        // With no price selected, the price is 0.0, giving an amount of 0.
        val pricePerLiter = this.prices.find { it.isSelected }?.amount ?: 0.0
        val availableLiters = quantity
        val discount = conditions.find { it.isSelected }?.discountValue ?: 0.0

        return this.copy(
            isPaymentAvailable = !isCreateOrderProcessing && this.prices.find { it.isSelected } != null && availableLiters >= 2 && availableLiters <= 999,
            amount = calculateTotalAmount(pricePerLiter, availableLiters, discount),
        )
    }

    /**
     * (price - discount) is floored at zero and multiplied by quantity; price 50.0, discount 2.0
     * and 10 liters give 480.0 before formatting. A discount above the price gives 0. The
     * formatted string has any comma turned into a dot so it parses back as a Double.
     */
    private fun calculateTotalAmount(
        price: Double,
        quantity: Double,
        discount: Double,
    ): Double = (price - discount).coerceAtLeast(0.0).times(quantity).format().replace(',', '.').toDouble()

    companion object {
        private const val RECEIVER_PHONE_PREFIX = "+38"

        private fun ConditionModel.toUiState(isSelected: Boolean): ConditionsUiState {
            return ConditionsUiState(
                min = this.minCondition,
                max = this.maxCondition,
                discountValue = this.discountValue,
                isSelected = isSelected,
            )
        }

        // A null label becomes an empty string and a null price becomes 0.0.
        private fun PursePriceModel.toUiState(isSelected: Boolean): FuelPriceUiState {
            return FuelPriceUiState(
                logoUrl = this.fuelLogo,
                purseId = this.purseId,
                label = this.label.orEmpty(),
                amount = this.price ?: 0.0,
                isSelected = isSelected,
            )
        }

        // Drops the first three characters, where the field's prefix sits, then groups up to 10
        // digits as prefix, 1, 2, 3 and the rest. Input "+381234567890" gives "+381 23 456 7890".
        // Input of three characters or fewer yields just the prefix, so the prefix cannot be
        // deleted.
        private fun formatNumber(input: String): String {
            logDebug { "input: '$input'" }

            // Extract digits only, at most 10 of them
            var digitsOnly = input.drop(3).filter { it.isDigit() }
            if (digitsOnly.length > 10) {
                digitsOnly = digitsOnly.take(10)
            }
            logDebug { "number: '$digitsOnly'" }

            // Initialize an empty StringBuilder to build the formatted number
            val formatted = StringBuilder()

            // Add the country prefix
            formatted.append("+38")

            // Add the first digit if available
            if (digitsOnly.isNotBlank()) {
                formatted.append(digitsOnly.first())
            }

            // Add the next 2 digits if available
            if (digitsOnly.length > 1) {
                formatted.append(" ").append(digitsOnly.substring(1).take(2))
            }

            // Add the next 3 digits if available
            if (digitsOnly.length > 3) {
                formatted.append(" ").append(digitsOnly.substring(3).take(3))
            }

            // Add the final 4 digits if available
            if (digitsOnly.length > 6) {
                formatted.append(" ").append(digitsOnly.substring(6))
            }

            val formatedString = formatted.toString()
            logDebug { "formated: $formatedString" }

            return formatedString
        }
    }
}
