/*
 * Contract for activating an account with a phone number and OTP code.
 */
package ua.mellevo.domain.account.usecase

interface ConfirmPhoneNumberUseCase {

    /**
     * Activate user
     */
    suspend operator fun invoke(phone: String, otpCode: String)
}
