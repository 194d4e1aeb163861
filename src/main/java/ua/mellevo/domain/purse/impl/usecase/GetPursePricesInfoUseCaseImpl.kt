/*
 * Loads the purse price info from the repository, takes its first value and converts it to the
 * domain model. Repository exceptions become an Err without logging, while mapping failures are
 * logged and then returned unchanged.
 */
package ua.mellevo.domain.purse.impl.usecase

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onErr
import com.github.michaelbull.result.runCatching

import org.koin.core.annotation.Single

import ua.mellevo.common.log.logError
import ua.mellevo.data.purse.repository.PurseRepository
import ua.mellevo.domain.purse.impl.mapper.PursePriceInfoRepoMapper
import ua.mellevo.domain.purse.model.PursePricesInfoModel
import ua.mellevo.domain.purse.usecase.GetPursePricesInfoUseCase

@Single(binds = [GetPursePricesInfoUseCase::class])
class GetPursePricesInfoUseCaseImpl(
    private val repository: PurseRepository,
    private val mapper: PursePriceInfoRepoMapper,
) : GetPursePricesInfoUseCase {

    override suspend fun invoke(): Result<PursePricesInfoModel, Throwable> {
        // If the source is empty, first() throws, so that case also ends as an Err.
        val repoResult = repository.runCatching { pricesInfo().first() }
        if (repoResult.isErr) return Err(repoResult.error)
        val repoModel = repoResult.value

        return mapper(repoModel).onErr { failure ->
            logError(failure) { "Failure to map $repoModel" }
        }
    }
}
