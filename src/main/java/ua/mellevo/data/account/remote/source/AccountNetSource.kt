/*
 * Suspend network contract for the account flow: phone login and registration, OTP activation,
 * permission reporting, device FCM registration and deeplink retrieval. Each call returns its own
 * net model. Implementations also satisfy the NetSource contract.
 */
package ua.mellevo.data.account.remote.source

import ua.mellevo.common.datasource.remote.NetSource
import ua.mellevo.data.account.remote.model.AccountDeepLintNetModel
import ua.mellevo.data.account.remote.model.ActivateDataNetModel
import ua.mellevo.data.account.remote.model.DeviceFcmNetModel
import ua.mellevo.data.account.remote.model.LoginDataNetModel
import ua.mellevo.data.account.remote.model.RegisterDataNetModel

interface AccountNetSource : NetSource {

    suspend fun login(
        phone: String
    ): LoginDataNetModel

    suspend fun register(
        phone: String
    ): RegisterDataNetModel

    suspend fun activate(
        phone: String,
        otpCode: String
    ): ActivateDataNetModel

    /**
     * Each permission flag is nullable, and this call returns no model.
     */
    suspend fun permissions(
        geo: Boolean?,
        camera: Boolean?,
        notification: Boolean?
    )


    suspend fun deviceFcm (
        deviceId: String,
        registrationId: String
    ): DeviceFcmNetModel

    suspend fun deeplink (
    ): AccountDeepLintNetModel
}
