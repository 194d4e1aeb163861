/*
 * Loads the repository's discounts and maps each one to a DiscountModel, returning the list in a
 * Result. An exception from the repository call becomes an Err.
 */
package ua.mellevo.domain.purse.impl.usecase

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.github.michaelbull.result.runCatching

import org.koin.core.annotation.Single

import ua.mellevo.data.purse.repository.PurseRepository
import ua.mellevo.domain.purse.impl.mapper.DiscountRepoMapper
import ua.mellevo.domain.purse.model.DiscountModel
import ua.mellevo.domain.purse.usecase.GetDiscountsUseCase

@Single(binds = [GetDiscountsUseCase::class])
internal class GetDiscountsUseCaseImpl(
    private val repository: PurseRepository,
    private val discountRepoMapper: DiscountRepoMapper,
) : GetDiscountsUseCase {
    override suspend fun invoke(): Result<List<DiscountModel>, Throwable> = repository.runCatching {
        // get() gives null for a mapping Err, so mapNotNull silently drops discounts that fail to
        // map: three entries with one failure yield a two-item list.
        discounts()
            .mapNotNull { discountRepoMapper(it).get() }
    }
}
