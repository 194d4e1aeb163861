/*
 * Supplies transactions from the network source either as one suspend list or as a paged Flow.
 * Both paths convert network models with TransactionNetMapper, and the list path logs each mapping
 * failure and drops that item.
 */
package ua.mellevo.data.transactions.impl.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.github.michaelbull.result.get
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single
import ua.mellevo.common.log.logError
import ua.mellevo.data.transactions.impl.mapper.TransactionNetMapper
import ua.mellevo.data.transactions.impl.paging.TransactionsLinkedPagingSource
import ua.mellevo.data.transactions.model.TransactionRepoModel
import ua.mellevo.data.transactions.net.source.TransactionsNetSource
import ua.mellevo.data.transactions.repository.TransactionsRepository

@Single([TransactionsRepository::class])
internal class TransactionsRepositoryImpl(
    private val netSource: TransactionsNetSource,
    private val transactionNetMapper: TransactionNetMapper,
    private val transactionsPagingSource: TransactionsLinkedPagingSource,
) : TransactionsRepository {

    override suspend fun transactions(): List<TransactionRepoModel> {
        // Null results become an empty list and null entries are skipped; get() returns null for
        // an Err, so mapNotNull omits items that failed to map.
        return netSource.fetchTransactions().results.orEmpty().filterNotNull().mapNotNull { model ->
            val result = transactionNetMapper.invoke(model)
            if (result.isErr) {
                logError(result.error) { "Failure to map $model" }
            }
            result.get()
        }
    }

    override fun transactionsFlow(): Flow<PagingData<TransactionRepoModel>> {
        // The factory builds a new source on each call because Paging cannot reuse an invalidated
        // PagingSource.
        return Pager(
            config = PagingConfig(pageSize = TRANSACTIONS_PER_PAGE_SIZE, initialLoadSize = TRANSACTIONS_PER_PAGE_SIZE),
            pagingSourceFactory = { TransactionsLinkedPagingSource(netSource, transactionNetMapper) },
        ).flow
    }
}

/**
 * Also used as the initial load size, so the first load asks for 50 items instead of Paging's
 * default of three pages.
 */
private const val TRANSACTIONS_PER_PAGE_SIZE = 50
