/*
 * Has the same signature as GetPursesBalanceUseCase but is a separate type, so each one can be
 * bound on its own.
 */
package ua.mellevo.domain.purse.usecase

import com.github.michaelbull.result.Result

import ua.mellevo.domain.purse.model.PursesBalancesModel

fun interface GetPursesBalancesTransferUseCase {

    suspend operator fun invoke(): Result<PursesBalancesModel, Throwable>
}
