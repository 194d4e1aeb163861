/*
 * Implements the refill-for-friend feature check by always returning Ok(false), with no lookup, so
 * the feature reads as unavailable.
 */
package ua.mellevo.domain.features.impl.usecase

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

import ua.mellevo.domain.features.usecase.GetFeaturePurseRefillForFriendAvailableUseCase

class GetFeaturePurseRefillForFriendAvailableUseCaseImpl : GetFeaturePurseRefillForFriendAvailableUseCase {
  override suspend operator fun invoke(): Result<Boolean, Throwable> = Ok(false)
}
