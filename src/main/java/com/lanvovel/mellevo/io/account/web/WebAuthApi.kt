/*
 * Implements AuthApi by forwarding login calls, argument for argument, to the top-level login
 * function in the same package.
 */
package com.lanvovel.mellevo.io.account.web

import com.lanvovel.mellevo.io.account.AuthApi
import ic.ifaces.cancelable.Cancelable

object WebAuthApi : AuthApi {

    /**
     * The call is fully qualified because inside this object an unqualified login would resolve to
     * this member and call itself.
     */
    override suspend fun login(
        phoneNumber: String,
        smsCode: String,
        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: () -> Unit,
    ): Cancelable = com.lanvovel.mellevo.io.account.web.login(
        phoneNumber = phoneNumber,
        smsCode = smsCode,
        onSuccess = onSuccess,
        onFinish = onFinish,
        onServerError = onServerError,
        onNetworkFailure = onNetworkFailure,
    )

}
