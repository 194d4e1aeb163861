/*
 * Exposes a composable back-press hook that delegates to the AndroidX Activity Compose
 * BackHandler.
 */
package ua.mellevo.common.ui.backhandler

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

@Composable
fun BackHandler(
    enabled: Boolean,
    onBack: () -> Unit,
) {
    // The explicit import wins over this package's own declaration, so this call reaches the
    // AndroidX handler.
    BackHandler(enabled, onBack)
}
