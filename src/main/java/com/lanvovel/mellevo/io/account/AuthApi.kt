/*
 * Declares a suspending login by phone number and SMS code that reports its outcome through
 * callbacks and returns a handle to cancel it.
 */
package com.lanvovel.mellevo.io.account

import ic.ifaces.cancelable.Cancelable

interface AuthApi {

    suspend fun login(
        phoneNumber: String,
        smsCode: String,
        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: () -> Unit,
    ): Cancelable

}
