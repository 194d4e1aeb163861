/*
 * Passes the phone and OTP straight to the repository's activate call, with no mapping of its own.
 */
package ua.mellevo.domain.account.usecase

import org.koin.core.annotation.Single
import ua.mellevo.data.account.repository.AccountRepository

@Single(binds = [ConfirmPhoneNumberUseCase::class])
class ConfirmPhoneNumberUseCaseImpl(
    private val repository: AccountRepository,
) : ConfirmPhoneNumberUseCase {

    override suspend operator fun invoke(phone: String, otpCode: String) {
        // Failures from activate reach the caller unchanged.
        repository.activate(phone, otpCode)
    }
}
