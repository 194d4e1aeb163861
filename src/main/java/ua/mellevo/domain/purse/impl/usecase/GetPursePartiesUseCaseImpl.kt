/*
 * Exposes the repository's paged parties flow as paging data of PursePartModel, mapping each item.
 * Unlike the other purse use cases it returns no Result. A mapping failure is logged together with
 * the page data and then rethrown by getOrThrow, so the error reaches whoever collects the flow.
 */
package ua.mellevo.domain.purse.impl.usecase

import androidx.paging.PagingData
import androidx.paging.map

import com.github.michaelbull.result.getOrThrow
import com.github.michaelbull.result.onErr

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import org.koin.core.annotation.Single

import ua.mellevo.common.log.logError
import ua.mellevo.data.purse.repository.PurseRepository
import ua.mellevo.domain.purse.impl.mapper.PursePartRepoMapper
import ua.mellevo.domain.purse.model.PursePartModel
import ua.mellevo.domain.purse.usecase.GetPursePartiesUseCase

@Single(binds = [GetPursePartiesUseCase::class])
internal class GetPursePartiesUseCaseImpl(
    private val repository: PurseRepository,
    private val partRepoMapper: PursePartRepoMapper,
) : GetPursePartiesUseCase {
    override suspend fun invoke(): Flow<PagingData<PursePartModel>> =
        repository.partiesFlow().map { data ->
            data.map { model ->
                partRepoMapper(model)
                    .onErr { logError(it) { "Failure to map $data" } }
                    .getOrThrow()
            }
        }
}
