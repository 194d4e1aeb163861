/*
 * Passes the purse refill order arguments unchanged to the repository. Any exception it throws
 * comes back as an Err, and its Long result as an Ok.
 */
package ua.mellevo.domain.purse.impl.usecase

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.runCatching

import org.koin.core.annotation.Single

import ua.mellevo.data.purse.repository.PurseRepository
import ua.mellevo.domain.purse.usecase.CreateOrderForPurseRefillUseCase

@Single(binds = [CreateOrderForPurseRefillUseCase::class])
internal class CreateOrderForPurseRefillUseCaseImpl(
    private val repository: PurseRepository,
) : CreateOrderForPurseRefillUseCase {
    override suspend fun invoke(
        purseId: Long,
        discount: Double,
        quantity: Double,
        amount: Double,
    ): Result<Long, Throwable> = repository.runCatching {
        // No range check on discount, quantity or amount happens here, so zero or negative values
        // reach the repository as given.
        createOrder(purseId, discount, quantity, amount)
    }
}
