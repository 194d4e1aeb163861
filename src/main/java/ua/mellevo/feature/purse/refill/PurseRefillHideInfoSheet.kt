/*
 * Suspends until the info bottom sheet finishes hiding, so it must be called from a coroutine.
 */
package ua.mellevo.feature.purse.refill

import androidx.compose.material3.SheetState

suspend fun hideInfoSheet(
    infoSheetState: SheetState
) {
    infoSheetState.hide()
}
