/*
 * No-argument suspend contract that returns a list of DiscountModel or a Throwable failure.
 */
package ua.mellevo.domain.purse.usecase

import com.github.michaelbull.result.Result

import ua.mellevo.domain.purse.model.DiscountModel

fun interface GetDiscountsUseCase {

    suspend operator fun invoke(): Result<List<DiscountModel>, Throwable>
}
