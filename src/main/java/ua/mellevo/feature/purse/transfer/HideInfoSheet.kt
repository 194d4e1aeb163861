/*
 * Suspends until the given bottom sheet's hide animation finishes.
 */
package ua.mellevo.feature.purse.transfer

import androidx.compose.material3.SheetState

internal suspend fun hideInfoSheet(infoSheetState: SheetState) {
    infoSheetState.hide()
}
