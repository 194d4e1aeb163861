/*
 * No-argument suspend contract that returns a PursesBalancesModel or a Throwable failure in the
 * Result.
 */
package ua.mellevo.domain.purse.usecase

import com.github.michaelbull.result.Result

import ua.mellevo.domain.purse.model.PursesBalancesModel

fun interface GetPursesBalanceUseCase {

    suspend operator fun invoke(): Result<PursesBalancesModel, Throwable>
}
