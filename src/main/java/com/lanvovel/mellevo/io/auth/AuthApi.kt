/*
 * Declares the callback-based sign-in with a phone number and SMS code; the returned Cancelable
 * stops the pending request.
 */
package com.lanvovel.mellevo.io.auth

import ic.interfaces.cancelable.Cancelable

interface AuthApi {

    fun login(

        phoneNumber: String,
        smsCode: String,

        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: () -> Unit

    ) : Cancelable

}
