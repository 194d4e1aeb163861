/*
 * Loads the whole transaction list from TransactionsRepository, maps each entry to a
 * TransactionModel, and returns the list as a Result. runCatching turns an exception from the
 * fetch or from any mapping call into an Err, so it does not propagate to the caller.
 */
package ua.mellevo.domain.transactions.impl.usecase

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.runCatching

import org.koin.core.annotation.Single

import ua.mellevo.data.transactions.repository.TransactionsRepository
import ua.mellevo.domain.transactions.impl.mapper.TransactionRepoMapper
import ua.mellevo.domain.transactions.model.TransactionModel
import ua.mellevo.domain.transactions.usecase.GetAllTransactionsUseCase

@Single(binds = [GetAllTransactionsUseCase::class])
internal class GetAllTransactionsUseCaseImpl(
    private val repository: TransactionsRepository,
    private val transactionRepoMapper: TransactionRepoMapper,
) : GetAllTransactionsUseCase {
    override suspend operator fun invoke(): Result<List<TransactionModel>, Throwable> =
        runCatching {
            // An empty repository list gives Ok with an empty list, not an error.
            repository
                .transactions()
                .map(transactionRepoMapper::invoke)
        }
}
