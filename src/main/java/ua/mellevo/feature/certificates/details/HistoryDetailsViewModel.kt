/*
 * Supplies the history details screen with one certificate purchase record. It reads the
 * navigation route from SavedStateHandle, finds the entry whose key equals the route id in a fixed
 * companion list, and exposes that entry as a read-only StateFlow.
 */
package ua.mellevo.feature.certificates.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.koin.android.annotation.KoinViewModel

import ua.mellevo.common.log.logDebug
import ua.mellevo.feature.certificates.HistoryItemUiState
import ua.mellevo.feature.certificates.navigation.CertificateHistoryDetailsRoute

@KoinViewModel
internal class HistoryDetailsViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * This must stay declared before mutableState, because property initializers run from top to
     * bottom and the lookup below reads route.id.
     */
    private val route = savedStateHandle.toRoute<CertificateHistoryDetailsRoute>()

    /**
     * firstOrNull takes the first key match, so route.id 506 selects the third entry, while an id
     * with no match makes requireNotNull throw IllegalArgumentException and the ViewModel cannot
     * be created.
     */
    private val mutableState = MutableStateFlow(
        requireNotNull(details.firstOrNull { it.key == route.id })
    )
    val state: StateFlow<HistoryItemUiState> = mutableState.asStateFlow()

    init {
        logDebug { "details for $route" }
    }

    companion object {
        private val details = listOf(
            HistoryItemUiState(
                key = 5056,
                title = "Сертифікат на 1\u00A0000 грн",
                dateTime = "30.06.2024; 11:44",
                amount = 5000,
                quantity = 5,
                recipientEmail = "customer@mail.example",
            ),
            HistoryItemUiState(
                key = 50556,
                title = "Сертифікат на 3\u00A0000 грн",
                dateTime = "25.06.2024; 23:09",
                amount = 4378,
                quantity = 2475,
                recipientEmail = "customer@mail.example",
            ),
            HistoryItemUiState(
                key = 506,
                title = "Сертифікат на 2\u00A0000 грн",
                dateTime = "01.06.2024; 14:31",
                amount = 4378,
                quantity = 2475,
                recipientEmail = "customer@mail.example",
            ),
        )
    }
}
