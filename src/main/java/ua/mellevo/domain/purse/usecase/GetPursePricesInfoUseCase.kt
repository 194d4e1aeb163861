/*
 * No-argument suspend contract that returns one PursePricesInfoModel or a Throwable failure in the
 * Result.
 */
package ua.mellevo.domain.purse.usecase

import com.github.michaelbull.result.Result

import ua.mellevo.domain.purse.model.PursePricesInfoModel

fun interface GetPursePricesInfoUseCase {

    suspend operator fun invoke(): Result<PursePricesInfoModel, Throwable>
}
