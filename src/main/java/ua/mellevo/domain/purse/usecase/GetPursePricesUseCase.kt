/*
 * No-argument suspend contract that returns a list of PursePriceModel or a Throwable failure in
 * the Result.
 */
package ua.mellevo.domain.purse.usecase

import com.github.michaelbull.result.Result

import ua.mellevo.domain.purse.model.PursePriceModel

fun interface GetPursePricesUseCase {

    suspend operator fun invoke(): Result<List<PursePriceModel>, Throwable>
}
