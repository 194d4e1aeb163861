/*
 * Keeps the certificates screen state in two read-only flows, one for the buy list inside UiState
 * and one for purchase history as paging data. Both are filled once in init from hard-coded
 * values, with no loading or refresh step, so isLoading stays false. Because this happens during
 * construction, any collector already sees the filled values.
 */
package ua.mellevo.feature.certificates

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class CertificatesViewModel : ViewModel() {

    /**
     * Only this class writes state, and consumers read it through the StateFlow view.
     */
    private val mutableState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    /**
     * Starts as PagingData.empty() so the flow holds a value before init replaces it.
     */
    private val mutableHistoryPagingFlow: MutableStateFlow<PagingData<HistoryItemUiState>> =
        MutableStateFlow(PagingData.empty())
    val historyPagingFlow: StateFlow<PagingData<HistoryItemUiState>> =
        mutableHistoryPagingFlow.asStateFlow()

    init {
        // Copies the default UiState, keeping isLoading false and adding four certificates priced
        // 500, 1000, 2000 and 5000.
        mutableState.update {
            it.copy(
                certificates = listOf(
                    CertificateItemUiState(1, 500),
                    CertificateItemUiState(2, 1000),
                    CertificateItemUiState(3, 2000),
                    CertificateItemUiState(4, 5000)
                )
            )
        }

        mutableHistoryPagingFlow.update {
            // PagingData.from wraps the static list as one fully loaded page, so no further page
            // loads happen.
            PagingData.from(
                data = listOf(
                    HistoryItemUiState(
                        key = 5056,
                        title = "Сертифікат на 1 000 грн",
                        dateTime = "30.06.2024; 11:44",
                        amount = 5000,
                        quantity = 5,
                        recipientEmail = "recipient@mail.example"
                    ),
                    HistoryItemUiState(
                        key = 50556,
                        title = "Сертифікат на 3 000 грн",
                        dateTime = "25.06.2024; 23:09",
                        amount = 4378,
                        quantity = 2475,
                        recipientEmail = "recipient@mail.example"
                    ),
                    HistoryItemUiState(
                        key = 506,
                        title = "Сертифікат на 2 000 грн",
                        dateTime = "01.06.2024; 14:31",
                        amount = 4378,
                        quantity = 2475,
                        recipientEmail = "recipient@mail.example"
                    )
                )
            )
        }
    }
}
