/*
 * Suspend contract that takes a purse id, discount, quantity and amount and returns a Long or a
 * Throwable failure.
 */
package ua.mellevo.domain.purse.usecase

import com.github.michaelbull.result.Result

fun interface CreateOrderForPurseRefillUseCase {
    suspend operator fun invoke(
        purseId: Long,
        discount: Double,
        quantity: Double,
        amount: Double,
    ): Result<Long, Throwable>
}
