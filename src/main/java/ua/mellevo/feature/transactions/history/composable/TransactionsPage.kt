/*
 * Renders a paged transaction history as a lazy list built from the caller's LazyPagingItems. A
 * centered date header is inserted wherever an item's date differs from the previous one, and a
 * divider separates neighbours that share a date. An empty-list prompt appears when nothing is
 * loaded. The refresh and append load states then decide whether a loading or error footer is
 * added, and errors go to onShowWarning.
 */
package ua.mellevo.feature.transactions.history.composable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError
import ua.mellevo.common.ui.theme.AppTheme
import ua.mellevo.feature.transactions.history.TransactionItemUiState

@Composable
internal fun TransactionsPage(
    modifier: Modifier = Modifier,
    onTransactionClick: (TransactionItemUiState) -> Unit,
    onShowWarning: (String?) -> Unit,
    pagingItems: LazyPagingItems<TransactionItemUiState>,
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(top = 20.dp),
    ) {
        // The prompt depends only on itemCount, so it also shows while the first refresh is still
        // loading.
        if (pagingItems.itemCount == 0) {
            item {
                Text(
                    modifier = Modifier.fillMaxWidth().padding(
                        horizontal = 20.dp,
                        vertical = 16.dp,
                    ),
                    text = "Розпочніть подорож!",
                    color = AppTheme.colors.secondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.description,
                )
            }
        }

        items(pagingItems.itemCount) { index ->
            val item = pagingItems[index]!!
            // Dates A, A, B give headers above index 0 and index 2 only.
            if (index == 0 || pagingItems[index - 1]!!.date != item.date) {
                Text(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 4.dp),
                    text = item.date,
                    color = AppTheme.colors.secondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.contentSmall,
                )
            }
            TransactionRow(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onTransactionClick(item) },
                item = item,
            )
            // Past the last index this yields null, so the final row never gets a divider.
            val nextItem = pagingItems.getOrNull(index + 1)
            // With dates A, A, B, the only divider is the one after index 0, so no divider sits
            // next to a header.
            if (item.date == nextItem?.date) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 20.dp),
                )
            }
        }

        pagingItems.logDebug { "refresh state ${pagingItems.loadState.refresh}" }
        // The refresh state decides the footer, and a refreshing list gets nothing beyond its
        // rows.
        when (val state = pagingItems.loadState.refresh) {
            is LoadState.Loading -> {
                // Nothing extra is shown while the list is refreshing
            }

            is LoadState.Error -> {
                logError(state.error) { "append error $state" }
                // The error's message is used if present; otherwise a class name containing
                // "UnresolvedAddress" maps to "no internet", and any other error passes null. This
                // runs while the list content is built rather than in an effect, so it repeats
                // whenever that content is rebuilt while the error holds.
                onShowWarning(state.error.message ?: state.error::class.simpleName?.let { if ("UnresolvedAddress" in it) "no internet" else null })
            }

            is LoadState.NotLoading -> {

                // Append footers are considered only once refresh has settled without error.
                if (pagingItems.loadState.append is LoadState.Loading) {
                    item {
                        Text(
                            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                            text = "Зачекайте, триває оновлення",
                            color = AppTheme.colors.secondary,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.contentSmall,
                        )
                    }
                } else if (pagingItems.loadState.append is LoadState.Error) {
                    // The cast is needed because a property read from another type is not
                    // smart-cast after the is check.
                    val append = pagingItems.loadState.append as LoadState.Error
                    logError(append.error) { "append error $append" }
                    onShowWarning(append.error.message ?: append.error::class.simpleName?.let { if ("UnresolvedAddress" in it) "no internet" else null })
                    item {
                        Text(
                            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                            text = "Трапилася помилка",
                            color = AppTheme.colors.secondary,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.contentSmall,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Returns null for any index at or beyond itemCount instead of calling get, which keeps the
 * lookahead inside the loaded range.
 */
private fun LazyPagingItems<TransactionItemUiState>.getOrNull(index: Int): TransactionItemUiState? {
    return if (index < itemCount) get(index) else null
}
