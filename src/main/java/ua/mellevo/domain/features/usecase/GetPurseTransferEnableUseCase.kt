/*
 * Contract for a suspending purse-transfer check that returns a Boolean or a Throwable.
 */
package ua.mellevo.domain.features.usecase

import com.github.michaelbull.result.Result

interface GetPurseTransferEnableUseCase {
  suspend operator fun invoke(): Result<Boolean, Throwable>
}
