/*
 * Shows a localized message for the transactions history when it has nothing to list. The text is
 * centered, has 20 dp of space at each side, and takes its color and style from the app theme.
 */
package ua.mellevo.feature.transactions.history.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ua.mellevo.common.ui.localization.Res
import ua.mellevo.common.ui.localization.transactions_empty_label
import ua.mellevo.common.ui.theme.AppTheme

/**
 * Shown in place of a list that has no rows.
 */
@Composable
internal fun TransactionsEmptyLayout(modifier: Modifier = Modifier) {
    // The padding is added after the caller's modifier. The text is centered only within whatever
    // size that modifier gives the Box.
    Box(modifier = modifier.padding(horizontal = 20.dp), contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(Res.string.transactions_empty_label),
            color = AppTheme.colors.secondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.description,
        )
    }
}
