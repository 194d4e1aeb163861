/*
 * Turns a network registration payload into the repository model, which keeps only the phone.
 */
package ua.mellevo.data.account.mapper

import org.koin.core.annotation.Single
import ua.mellevo.data.account.model.RegisterDataRepoModel
import ua.mellevo.data.account.remote.model.RegisterDataNetModel

@Single
class RegisterDataRepoMapper {

    /**
     * Fails with IllegalArgumentException when the network phone is null, so callers always get a
     * non-null phone.
     */
    operator fun invoke(raw: RegisterDataNetModel): RegisterDataRepoModel {
        return RegisterDataRepoModel(
            phone = requireNotNull(raw.phone)
        )
    }

}
