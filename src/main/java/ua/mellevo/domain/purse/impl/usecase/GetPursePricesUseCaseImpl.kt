/*
 * Loads all purse prices from the repository, orders them by their ordering field and maps each
 * one to a domain model. A repository exception fails the whole call, but a price that fails to
 * map only drops out of the list.
 */
package ua.mellevo.domain.purse.impl.usecase

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.github.michaelbull.result.onErr
import com.github.michaelbull.result.runCatching

import org.koin.core.annotation.Single

import ua.mellevo.common.log.logError
import ua.mellevo.data.purse.repository.PurseRepository
import ua.mellevo.domain.purse.impl.mapper.PursePriceRepoMapper
import ua.mellevo.domain.purse.model.PursePriceModel
import ua.mellevo.domain.purse.usecase.GetPursePricesUseCase

@Single(binds = [GetPursePricesUseCase::class])
class GetPursePricesUseCaseImpl(
    private val repository: PurseRepository,
    private val mapper: PursePriceRepoMapper,
) : GetPursePricesUseCase {

    override suspend fun invoke(): Result<List<PursePriceModel>, Throwable> {
        val repoResult = repository.runCatching { prices() }
        if (repoResult.isErr) return Err(repoResult.error)
        val repoModels = repoResult.value

        // Sorted by ordering before mapping; prices that fail to map are logged and skipped
        return repoModels.runCatching {
            // For orderings 3, 1, 2 the mapping runs in the order 1, 2, 3; if price 2 maps to an
            // Err, get() gives null and the list holds 1 and 3. An exception thrown by the mapper
            // still fails the whole result.
            sortedBy { it.ordering }
                .mapNotNull { repoPrice ->
                    mapper(repoPrice)
                        .onErr { failure -> logError(failure) }
                        .get()
                }
        }
    }
}
