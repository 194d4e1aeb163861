/*
 * Fetches the purse balances from the repository and maps them to the domain model inside one
 * runCatching, so an exception from either step becomes the Err and nothing is logged here.
 */
package ua.mellevo.domain.purse.impl.usecase

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.runCatching

import org.koin.core.annotation.Single

import ua.mellevo.data.purse.repository.PurseRepository
import ua.mellevo.domain.purse.impl.mapper.PursesRepoMapper
import ua.mellevo.domain.purse.model.PursesBalancesModel
import ua.mellevo.domain.purse.usecase.GetPursesBalanceUseCase

@Single(binds = [GetPursesBalanceUseCase::class])
class GetPursesBalanceUseCaseImpl(
    private val repository: PurseRepository,
    private val pursesRepoMapper: PursesRepoMapper,
) : GetPursesBalanceUseCase {

    override suspend fun invoke(): Result<PursesBalancesModel, Throwable> =
        runCatching {
            // The use case holds no state of its own, so each call asks the repository again.
            val repoModel = repository.balances()
            pursesRepoMapper(repoModel)
        }
}
