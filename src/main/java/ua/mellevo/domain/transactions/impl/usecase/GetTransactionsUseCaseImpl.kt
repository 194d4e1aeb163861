/*
 * Passes on the repository's paged transaction stream with each item converted to a
 * TransactionModel. Failures are not wrapped in a Result, so they reach the collector through the
 * flow.
 */
package ua.mellevo.domain.transactions.impl.usecase

import androidx.paging.map

import kotlinx.coroutines.flow.map

import org.koin.core.annotation.Single

import ua.mellevo.data.transactions.repository.TransactionsRepository
import ua.mellevo.domain.transactions.impl.mapper.TransactionRepoMapper
import ua.mellevo.domain.transactions.usecase.GetTransactionsUseCase

@Single(binds = [GetTransactionsUseCase::class])
internal class GetTransactionsUseCaseImpl(
    private val repository: TransactionsRepository,
    private val mapper: TransactionRepoMapper,
) : GetTransactionsUseCase {
    override operator fun invoke() =
        repository
            .transactionsFlow()
            .map { data ->
                data.map { model ->
                    mapper(model)
                }
            }
}
