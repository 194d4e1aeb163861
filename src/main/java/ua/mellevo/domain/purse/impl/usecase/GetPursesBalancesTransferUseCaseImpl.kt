/*
 * Does the same as the balance use case but reads balanceTransfer() instead, and shares
 * PursesRepoMapper with it, so both calls give the same model type.
 */
package ua.mellevo.domain.purse.impl.usecase

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.runCatching

import org.koin.core.annotation.Single

import ua.mellevo.data.purse.repository.PurseRepository
import ua.mellevo.domain.purse.impl.mapper.PursesRepoMapper
import ua.mellevo.domain.purse.model.PursesBalancesModel
import ua.mellevo.domain.purse.usecase.GetPursesBalancesTransferUseCase

@Single(binds = [GetPursesBalancesTransferUseCase::class])
class GetPursesBalancesTransferUseCaseImpl(
    private val repository: PurseRepository,
    private val pursesRepoMapper: PursesRepoMapper,
) : GetPursesBalancesTransferUseCase {
    override suspend fun invoke(): Result<PursesBalancesModel, Throwable> = runCatching {
        // An exception here or in the mapper is returned as an Err instead of being thrown to the
        // caller.
        val repoModel = repository.balanceTransfer()
        pursesRepoMapper(repoModel)
    }
}
