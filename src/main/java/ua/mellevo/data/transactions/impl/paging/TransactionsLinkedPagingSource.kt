/*
 * Loads transaction pages for Paging 3, using server-provided links as page keys. A null key
 * fetches the first page, and any other key is passed as the URL of the page to fetch. The
 * previous and next links of each response become prevKey and nextKey, so loading in a direction
 * stops when the server returns no link. Items that fail to map are logged and dropped, while a
 * failing request or any other exception becomes LoadResult.Error.
 */
package ua.mellevo.data.transactions.impl.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.github.michaelbull.result.fold
import com.github.michaelbull.result.get
import com.github.michaelbull.result.onErr
import com.github.michaelbull.result.runCatching
import org.koin.core.annotation.Factory
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError
import ua.mellevo.data.transactions.impl.mapper.TransactionNetMapper
import ua.mellevo.data.transactions.model.TransactionRepoModel
import ua.mellevo.data.transactions.net.source.TransactionsNetSource

@Factory(binds = [TransactionsLinkedPagingSource::class])
internal class TransactionsLinkedPagingSource(
    private val netSource: TransactionsNetSource,
    private val mapper: TransactionNetMapper,
) : PagingSource<String, TransactionRepoModel>() {

    override fun getRefreshKey(
        state: PagingState<String, TransactionRepoModel>,
    ): String? {
        // Reuses the link of the page closest to the anchor, preferring its previous link. It
        // falls back to the next link when there is none, and gives null when no anchor is known.
        return state.anchorPosition?.let {
            logDebug { "getRefreshKey, state.anchorPosition = $it" }
            state.closestPageToPosition(it)?.prevKey ?: state.closestPageToPosition(it)?.nextKey
        }
    }

    override suspend fun load(
        params: LoadParams<String>,
    ): LoadResult<String, TransactionRepoModel> {
        logDebug {
            """
                params $params:
                    key = ${params.key},
                    loadSize = ${params.loadSize},
            """.trimIndent()
        }
        return runCatching {
            val key = params.key
            val response = when (key) {
                null -> netSource.fetchFirstPage()
                else -> netSource.fetchPage(url = key)
            }
            LoadResult.Page(
                data = response.results.orEmpty().filterNotNull().mapNotNull {
                    mapper(it).onErr { error ->
                        logError(error) { "Failure to map $it" }
                    }.get()
                },
                prevKey = response.previous,
                nextKey = response.next,
            )
        }.fold(
            { page -> page },
            { e -> LoadResult.Error(e) },
        )
    }

    companion object {

        private const val PAGE_SIZE = 10

    }
}
