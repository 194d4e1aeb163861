/*
 * Contract for a suspending lookup that yields a phone number string or a Throwable.
 */
package ua.mellevo.domain.profile.usecase

import com.github.michaelbull.result.Result

interface GetProfilePhoneNumberUseCase {
  suspend operator fun invoke(): Result<String, Throwable>
}
