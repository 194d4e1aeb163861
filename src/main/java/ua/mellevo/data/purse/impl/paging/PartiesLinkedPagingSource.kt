/*
 * Loads pages of purse parts from the network for Paging, using the string cursors that each
 * response carries as page keys. A null key fetches the first page, and any other key is passed
 * through to fetch that page. The response's previous and next values become the page's
 * neighbouring keys. Raw items are mapped one by one, and any thrown error becomes an Error result
 * instead of propagating.
 */
package ua.mellevo.data.purse.impl.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.github.michaelbull.result.get
import org.koin.core.annotation.Factory
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError
import ua.mellevo.data.purse.impl.mapper.PursePartNetMapper
import ua.mellevo.data.purse.model.PursePartRepoModel
import ua.mellevo.data.purse.net.source.PurseNetSource

@Factory(binds = [PartiesLinkedPagingSource::class])
internal class PartiesLinkedPagingSource(
    private val netSource: PurseNetSource,
    private val mapper: PursePartNetMapper,
) : PagingSource<String, PursePartRepoModel>() {

    override fun getRefreshKey(state: PagingState<String, PursePartRepoModel>): String? {
        return state.anchorPosition?.let { position ->
            logDebug { "getRefreshKey, state.anchorPosition = $position" }
            // Refresh restarts from the key that loads the page before the anchor, falling back to
            // the next key when the closest page is the first and has no previous key.
            state.closestPageToPosition(position)?.prevKey
                ?: state.closestPageToPosition(position)?.nextKey
        }
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, PursePartRepoModel> {
        logDebug {
            """
                params $params:
                    key = ${params.key},
                    loadSize = ${params.loadSize},
            """.trimIndent()
        }
        return try {
            val pageRaw =
                when (val key = params.key) {
                    // A null key only occurs on the initial load or a refresh without an anchor.
                    null -> {
                        netSource.fetchPartiesFirstPage()
                    }
                    else -> {
                        netSource.fetchPartiesPage(key)
                    }
                }

            // Items that fail to map are logged and skipped
            val results =
                pageRaw.results
                    ?.filterNotNull()
                    .orEmpty()
                    .mapNotNull { part ->
                        val result = mapper(part)
                        if (result.isErr) {
                            logError(result.error) { "Failure to map $part" }
                        }
                        // get() yields null for an Err, so mapNotNull drops the failed item.
                        result.get()
                    }

            PagingSource.LoadResult.Page(
                data = results,
                prevKey = pageRaw.previous,
                nextKey = pageRaw.next,
            )
        } catch (e: Throwable) {
            PagingSource.LoadResult.Error(e)
        }
    }
}
