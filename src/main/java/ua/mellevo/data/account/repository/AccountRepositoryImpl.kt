/*
 * Implements AccountRepository by calling AccountNetSource and turning the responses into
 * repository models through the injected mappers. Login converts the network not-found error into
 * UserNotFoundRepoError, while register lets errors pass unchanged. Activation requires an auth
 * token in the response and then stores the token and the phone locally. Koin provides the class
 * as a single instance bound to the interface.
 */
package ua.mellevo.data.account.repository

import org.koin.core.annotation.Single
import ua.mellevo.data.account.local.source.AccountLocalDataSource
import ua.mellevo.data.account.mapper.LoginDataRepoMapper
import ua.mellevo.data.account.mapper.RegisterDataRepoMapper
import ua.mellevo.data.account.model.LoginDataRepoModel
import ua.mellevo.data.account.model.RegisterDataRepoModel
import ua.mellevo.data.account.model.error.UserNotFoundRepoError
import ua.mellevo.data.account.remote.model.error.UserNotFoundNetError
import ua.mellevo.data.account.remote.source.AccountNetSource

@Single(binds = [AccountRepository::class])
internal class AccountRepositoryImpl(
    private val remoteSource: AccountNetSource,
    private val localSource: AccountLocalDataSource,
    private val loginDataMapper: LoginDataRepoMapper,
    private val registerDataMapper: RegisterDataRepoMapper,
) : AccountRepository {

    override suspend fun login(phone: String): LoginDataRepoModel = try {
        remoteSource
            .login(phone)
    } catch (notFound: UserNotFoundNetError) {
        // Only UserNotFoundNetError is rewrapped, keeping its message. The mapper runs after the
        // try block, so mapper failures are not caught here.
        throw UserNotFoundRepoError(notFound.message)
    }.let(loginDataMapper::invoke)


    override suspend fun register(phone: String): RegisterDataRepoModel = remoteSource
        .register(phone)
        .let(registerDataMapper::invoke)

    override suspend fun activate(phone: String, otpCode: String) {
        val remotePhoneActivate = remoteSource
            .activate(phone = phone, otpCode = otpCode)
        // A null token throws IllegalArgumentException before anything is stored, so the phone is
        // never saved without a token.
        val authToken = requireNotNull(remotePhoneActivate.authToken)
        localSource.apply {
            storeAuthToken(authToken)
            storePhoneNumber(phone)
        }
    }
}
