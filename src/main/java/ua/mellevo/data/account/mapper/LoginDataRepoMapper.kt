/*
 * Turns a network login payload into the repository login model, passing synced through unchanged.
 */
package ua.mellevo.data.account.mapper

import org.koin.core.annotation.Single
import ua.mellevo.data.account.model.LoginDataRepoModel
import ua.mellevo.data.account.remote.model.LoginDataNetModel

@Single
class LoginDataRepoMapper {

    /**
     * Throws IllegalArgumentException if the network phone is null, while a null synced is kept as
     * null.
     */
    operator fun invoke(raw: LoginDataNetModel): LoginDataRepoModel {
        return LoginDataRepoModel(
            phone = requireNotNull(raw.phone),
            synced = raw.synced
        )
    }

}
