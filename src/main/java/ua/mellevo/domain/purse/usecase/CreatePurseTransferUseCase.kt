/*
 * Suspend contract that takes a purse id, a recipient phone number and a quantity and returns a
 * PurseTransferResultModel or a Throwable failure.
 */
package ua.mellevo.domain.purse.usecase

import com.github.michaelbull.result.Result

import ua.mellevo.domain.purse.model.PurseTransferResultModel

fun interface CreatePurseTransferUseCase {
    suspend operator fun invoke(
        purseId: Long,
        recipientPhoneNumber: String,
        quantity: Double,
    ): Result<PurseTransferResultModel, Throwable>
}
