/*
 * No-argument suspend contract that returns a Flow of paged PursePartModel data, with no Result
 * wrapper.
 */
package ua.mellevo.domain.purse.usecase

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import ua.mellevo.domain.purse.model.PursePartModel

fun interface GetPursePartiesUseCase {

    suspend operator fun invoke(): Flow<PagingData<PursePartModel>>
}
