/*
 * Exposes transactions as repository models, either loaded once by a suspend call or streamed as
 * paging data through a Flow.
 */
package ua.mellevo.data.transactions.repository

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.mellevo.data.transactions.model.TransactionRepoModel

interface TransactionsRepository {
    suspend fun transactions(): List<TransactionRepoModel>

    fun transactionsFlow(): Flow<PagingData<TransactionRepoModel>>
}
