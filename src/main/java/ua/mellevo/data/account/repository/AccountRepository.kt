/*
 * Repository contract over the account calls: login and register return repository models.
 * Activate returns Unit, so callers learn of failure only through exceptions.
 */
package ua.mellevo.data.account.repository

import ua.mellevo.data.account.model.LoginDataRepoModel
import ua.mellevo.data.account.model.RegisterDataRepoModel

interface AccountRepository {
    suspend fun login(
        phone: String
    ): LoginDataRepoModel

    suspend fun register(
        phone: String
    ): RegisterDataRepoModel

    suspend fun activate(
        phone: String,
        otpCode: String
    )
}
