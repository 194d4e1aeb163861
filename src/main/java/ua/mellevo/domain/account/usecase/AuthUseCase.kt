/*
 * Contract for signing a user in by phone, returning an AuthResult.
 */
package ua.mellevo.domain.account.usecase

import ua.mellevo.domain.account.model.AuthResult

interface AuthUseCase {

    /**
     * Sign in user
     */
    suspend operator fun invoke(phone: String): AuthResult
}
