package ua.mellevo.feature.purse.transfer.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.purse_transfer_action_transfer

/**
 * RowScope receiver fits a button content slot; the label resolves during composition rather than
 * once at load.
 */
internal val payButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(Res.string.purse_transfer_action_transfer),
    )
}
