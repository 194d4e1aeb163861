/*
 * Suspending operation that activates an account from a phone number and a one-time code.
 */
package com.lanvovel.mellevo.io.account

interface ConfirmPhoneNumber {
    suspend operator fun invoke(
        phoneNumber: String,
        otpCode: String,
    )
}
