/*
 * Contract for a suspending check that yields a Boolean or a Throwable.
 */
package ua.mellevo.domain.features.usecase

import com.github.michaelbull.result.Result

interface GetFeaturePurseRefillForFriendAvailableUseCase {
  suspend operator fun invoke(): Result<Boolean, Throwable>
}
