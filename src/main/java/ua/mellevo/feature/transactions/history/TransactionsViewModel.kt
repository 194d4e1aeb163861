/*
 * Backs the transaction history screen. It keeps the active tab and the total purse balance in one
 * UiState flow, exposes network status, and exposes two paging flows, one of transactions and one
 * of purse parties, each mapped to UI items. The init block starts three concurrent child
 * coroutines: a one-shot balance fetch, whose failure is only logged, and two paging collectors
 * that republish every mapped page set into their state flows. The UI reads these flows and sends
 * user actions through processAction.
 */
package ua.mellevo.feature.transactions.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.byUnicodePattern
import kotlinx.datetime.format.char
import org.koin.android.annotation.KoinViewModel
import ua.mellevo.common.datetime.CURRENT_FULL
import ua.mellevo.common.datetime.orNow
import ua.mellevo.common.log.logError
import ua.mellevo.common.network.connectivity.NetworkConnectivityService
import ua.mellevo.common.network.connectivity.model.NetworkStatus
import ua.mellevo.domain.purse.usecase.GetPursePartiesUseCase
import ua.mellevo.domain.purse.usecase.GetPursesBalanceUseCase
import ua.mellevo.domain.transactions.model.TransactionModel
import ua.mellevo.domain.transactions.model.TransactionType
import ua.mellevo.domain.transactions.usecase.GetAllTransactionsUseCase
import ua.mellevo.domain.transactions.usecase.GetTransactionsUseCase

@KoinViewModel
class TransactionsViewModel(
    private val getAllTransactions: GetAllTransactionsUseCase,
    private val transactionsFlow: GetTransactionsUseCase,
    private val getPursesInfo: GetPursesBalanceUseCase,
    private val getPursePartiesUseCase: GetPursePartiesUseCase,
    private val networkConnectivityService: NetworkConnectivityService
) : ViewModel() {
    /**
     * Writes use update, which retries its copy on contention, so the balance write from init and
     * tab changes from processAction cannot overwrite each other.
     */
    private val mutableState = MutableStateFlow(UiState())
    val state: StateFlow<UiState> get() = mutableState.asStateFlow()

    /**
     * Upstream collection stays active for 5 s after the last subscriber leaves, so short gaps
     * such as a configuration change do not restart it. Until the first emission the value is
     * Unknown.
     */
    val networkStatus = networkConnectivityService.networkStatus
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = NetworkStatus.Unknown
        )


    /**
     * Starts empty so the UI has a value before the first page arrives. Each emission replaces the
     * whole PagingData rather than appending to it.
     */
    private val mutableTransactionsPagingFlow = MutableStateFlow<PagingData<TransactionItemUiState>>(PagingData.empty())
    val transactionsPagingFlow = mutableTransactionsPagingFlow.asStateFlow()

    private val mutablePartiesPagingFlow = MutableStateFlow<PagingData<PartItemUiState>>(PagingData.empty())
    val partiesPagingFlow = mutablePartiesPagingFlow.asStateFlow()

    init {
        // The child launches do not wait for one another, so paging starts without waiting for the
        // balance fetch to finish.
        viewModelScope.launch {
            launch {
                getPursesInfo()
                    .onSuccess { purses -> mutableState.update { it.copy(fuelWalletCapacity = purses.totalBalance) } }
                    .onFailure { throwable -> logError(throwable) { "Failure to fetch purses" } }
            }
            launch {
                // cachedIn keeps loaded pages alive in viewModelScope. The mapping to UI items
                // comes after the cache and so runs again on every emission.
                transactionsFlow()
                    .distinctUntilChanged()
                    .cachedIn(viewModelScope)
                    .collect { transactions -> mutableTransactionsPagingFlow.value = transactions.map { it.toUiState() } }
            }
            launch {
                getPursePartiesUseCase()
                    .distinctUntilChanged()
                    .cachedIn(viewModelScope)
                    .collect { parties -> mutablePartiesPagingFlow.value = parties.map {
                        // A missing expiry shows as "" and a missing quantity as 0.0. Both id and
                        // purseId take the purse's id.
                        PartItemUiState(
                            date = it.expireAt?.format(LocalDateTime.Format { byUnicodePattern("dd.MM.yyyy") }) ?: "",
                            quantity = it.quantity ?: 0.0,
                            fuelLogoUrl = it.fuelLogoUrl,
                            label = it.purseName ?: "",
                            id = it.purseId,
                            purseId = it.purseId,
                        )
                    } }
            }
        }
    }

    /**
     * Only the active tab changes here. copy keeps the balance and every other UiState field as
     * they are.
     */
    fun processAction(action: Action) {
        when (action) {
            is Action.SelectTab -> mutableState.update { it.copy(activeTab = action.tab) }
        }
    }

    companion object {
        private val partiesDateFormat = LocalDateTime.Format { byUnicodePattern("dd.MM.yyyy") }

        /**
         * This is a 24-hour pattern, so 2:05 PM renders as 14:05.
         */
        private val transactionTimeFormat = LocalDateTime.Format { byUnicodePattern("HH:mm") }

        /**
         * Builds a fresh format on each call: the day of month, a space, then the month name taken
         * from CURRENT_FULL.
         */
        private fun getTransactionReceiptFormat() =
            LocalDateTime.Format { dayOfMonth(); char(' '); monthName(MonthNames.CURRENT_FULL) }

        /**
         * Missing fields fall back to defaults: -1 for the id, 0 for purseId, and empty strings
         * and 0.0 elsewhere. The date and time strings stay empty without a timestamp, while
         * datetime still gets timestamp.orNow(). The quantity sign comes from the type and not
         * from the input. For example, -5.0 or 5.0 on a RETRIEVE gives -5.0, and -5.0 on any other
         * type gives 5.0.
         */
        private fun TransactionModel.toUiState() = TransactionItemUiState(
            id = transactionId ?: -1L,
            label = label ?: "",
            agent = agent?.run {
                // The name is always blank here. isSender is true only for TOP_UP transactions,
                // and a missing phone becomes an empty string.
                TransactionItemUiState.Agent(name = "", phone = phone ?: "", isSender = this@toUiState.type == TransactionType.TOP_UP)
            },
            fuelId = purseId ?: 0L,
            fuelLogoUrl = fuelLogoUrl,
            date = timestamp?.format(getTransactionReceiptFormat()) ?: "",
            time = timestamp?.format(transactionTimeFormat) ?: "",
            datetime = timestamp.orNow(),
            // Retrieved fuel is shown as a negative quantity
            quantity = (quantity?.let { abs(it) } ?: 0.0).let { if (type == TransactionType.RETRIEVE) -it else it },
            price = price ?: 0.0,
            finalPrice = priceAfterDiscount ?: 0.0,
            discount = discount ?: 0.0,
        )
    }
}
