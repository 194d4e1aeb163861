/*
 * Screen state holder that reads the typed route from saved state and sets a price once at
 * construction, exposing it as a read-only StateFlow.
 */
package ua.mellevo.feature.certificatedetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.koin.android.annotation.KoinViewModel
import ua.mellevo.feature.certificatedetails.navigation.CertificateDetailsRoute

@KoinViewModel
class CertificateDetailsViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Decoded once from the saved-state arguments, so the route's certificateId must be present
     * when this ViewModel is created.
     */
    private val route = savedStateHandle.toRoute<CertificateDetailsRoute>()

    /**
     * Only this class writes the mutable flow; observers receive the read-only view below.
     */
    private val mutableState = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    init {
        // Price is derived from the certificate id
        mutableState.update {
            it.copy(
                price = when (route.certificateId) {
                    1L -> 500
                    2L -> 1_000
                    3L -> 2_000
                    else -> 5_000
                }
            )
        }
    }
}
