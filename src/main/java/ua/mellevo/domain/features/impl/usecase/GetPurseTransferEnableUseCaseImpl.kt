/*
 * Implements the purse transfer check as a constant Ok(true), so transfers always read as enabled.
 */
package ua.mellevo.domain.features.impl.usecase

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

import ua.mellevo.domain.features.usecase.GetPurseTransferEnableUseCase

class GetPurseTransferEnableUseCaseImpl : GetPurseTransferEnableUseCase {
  override suspend operator fun invoke(): Result<Boolean, Throwable> = Ok(true)
}
