package ua.mellevo.feature.purse.transfer.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.ui.components.AppTopBar
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.purse_transfer_check_title
import ua.mellevo.common.ui.theme.AppTheme

/**
 * This title slot renders a whole AppTopBar, not bare text, so the host must not wrap it in
 * another bar.
 */
internal val transferCompleteTitle: @Composable () -> Unit = {
    AppTopBar(title = stringResource(Res.string.purse_transfer_check_title))
}

/**
 * The explicit contentMain style replaces the button's default text style. The text is a fixed
 * literal, not a resource.
 */
internal val transferCompleteButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "На головну",
        style = AppTheme.typography.contentMain,
    )
}
