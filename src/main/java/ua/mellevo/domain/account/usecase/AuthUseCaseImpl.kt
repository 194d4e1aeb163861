/*
 * Authenticates by phone, trying login first and falling back to registration, so callers get one
 * AuthResult whose isNewUser flag tells which path ran.
 */
package ua.mellevo.domain.account.usecase

import org.koin.core.annotation.Single
import ua.mellevo.data.account.model.error.UserNotFoundRepoError
import ua.mellevo.data.account.repository.AccountRepository
import ua.mellevo.domain.account.mapper.AuthResultMapper
import ua.mellevo.domain.account.model.AuthResult

/**
 * Koin provides one shared instance, resolved through the AuthUseCase interface.
 */
@Single(binds = [AuthUseCase::class])
class AuthUseCaseImpl(
    private val repository: AccountRepository,
    private val authResultMapper: AuthResultMapper,
) : AuthUseCase {

    // Unknown users are registered instead of logged in
    override suspend operator fun invoke(phone: String): AuthResult =
        try {
            repository
                .login(phone)
                .let(authResultMapper::invoke)
        } catch (e: UserNotFoundRepoError) {
            // Any other login error, or any error from register itself, propagates to the caller.
            repository
                .register(phone)
                .let(authResultMapper::invoke)
        }
}
