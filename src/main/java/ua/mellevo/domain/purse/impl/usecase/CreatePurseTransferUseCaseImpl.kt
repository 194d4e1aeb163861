/*
 * Sends a quantity from a purse to a recipient phone number through the repository and turns the
 * repository's reply into a PurseTransferResultModel. The call runs inside runCatching, so a
 * thrown error becomes an Err. andThen runs the mapper only when the transfer succeeded.
 */
package ua.mellevo.domain.purse.impl.usecase

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.runCatching

import org.koin.core.annotation.Single

import ua.mellevo.data.purse.repository.PurseRepository
import ua.mellevo.domain.purse.impl.mapper.PurseTransferResultRepoMapper
import ua.mellevo.domain.purse.model.PurseTransferResultModel
import ua.mellevo.domain.purse.usecase.CreatePurseTransferUseCase

@Single(binds = [CreatePurseTransferUseCase::class])
internal class CreatePurseTransferUseCaseImpl(
    private val repository: PurseRepository,
    private val mapper: PurseTransferResultRepoMapper,
) : CreatePurseTransferUseCase {
    override suspend fun invoke(
        purseId: Long,
        recipientPhoneNumber: String,
        quantity: Double,
    ): Result<PurseTransferResultModel, Throwable> = repository.runCatching {
        transfer(purseId, recipientPhoneNumber, quantity)
    }.andThen {
        // The mapper returns a Result itself, so a mapping failure also ends as an Err instead of
        // throwing.
        mapper(it)
    }
}
