/*
 * Declares a single-method interface giving transactions as a paged Flow, so a lambda can
 * implement it.
 */
package ua.mellevo.domain.transactions.usecase

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.mellevo.domain.transactions.model.TransactionModel

fun interface GetTransactionsUseCase {

    operator fun invoke(): Flow<PagingData<TransactionModel>>
}
