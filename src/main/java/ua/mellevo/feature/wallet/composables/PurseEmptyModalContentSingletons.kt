/*
 * Keeps one shared composable lambda that shows the localized top-up label, for use as the content
 * slot of a row-based component.
 */
package ua.mellevo.feature.wallet.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import org.jetbrains.compose.resources.stringResource

import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.purse_top_up_label

/**
 * The lambda is built once when the object is first used, so every caller shares the same
 * instance. Its RowScope argument is ignored.
 */
object PurseEmptyModalContentSingletons {
    // Content of the top-up button in the empty purse modal
    internal val lambda: @Composable (RowScope) -> Unit =
        { Text(stringResource(Res.string.purse_top_up_label)) }
}
