// Stand-in for app.cash.paging (multiplatform paging, not served here): on Android it is
// androidx.paging, so this forwards to androidx.paging.compose.

package app.cash.paging.compose

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow

@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(): LazyPagingItems<T> = collectAsLazyPagingItems(
    context = kotlin.coroutines.EmptyCoroutineContext,
)
