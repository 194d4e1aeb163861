/*
 * Turns login and registration results from the account repository into one AuthResult, keeping
 * the phone and marking whether the account was just created.
 */
package ua.mellevo.domain.account.mapper

import org.koin.core.annotation.Single
import ua.mellevo.data.account.model.LoginDataRepoModel
import ua.mellevo.data.account.model.RegisterDataRepoModel
import ua.mellevo.domain.account.model.AuthResult

@Single
class AuthResultMapper {
    /**
     * A registration result always means a new user.
     */
    operator fun invoke(repoModel: RegisterDataRepoModel): AuthResult =
        AuthResult(
            phone = repoModel.phone,
            isNewUser = true,
        )

    /**
     * A login result always means an existing user.
     */
    operator fun invoke(repoModel: LoginDataRepoModel): AuthResult =
        AuthResult(
            phone = repoModel.phone,
            isNewUser = false,
        )
}
