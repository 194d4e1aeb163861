/*
 * Keeps two composable lambdas as top-level values, so each instance is created once rather than
 * on every recomposition. One is a top bar whose title comes from a localized string resource, and
 * the other is a text label styled from the app theme.
 */
package ua.mellevo.feature.purse.refill.receipt

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.ui.components.AppTopBar
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.purse_refill_receipt_title
import ua.mellevo.common.ui.theme.AppTheme

internal val receiptTopBar: @Composable () -> Unit = @Composable {
    AppTopBar(title = stringResource(Res.string.purse_refill_receipt_title))
}

/**
 * The RowScope receiver matches content slots that lay their children out in a Row, such as
 * Material button content.
 */
internal val toMainButtonContent: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "На головну", style = AppTheme.typography.contentMain)
}
