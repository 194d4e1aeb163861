package com.lanvovel.mellevo.io.auth.web

import com.lanvovel.mellevo.io.auth.AuthApi

/**
 * A stateless singleton that hands each call straight to the top-level login function.
 */
object WebAuthApi : AuthApi {

    /**
     * The fully qualified name selects the top-level login, not this override, which would
     * otherwise call itself.
     */
    override fun login(

        phoneNumber: String,
        smsCode: String,

        onFinish: () -> Unit,

        onNetworkFailure: () -> Unit,

        onServerError: (String) -> Unit,

        onSuccess: () -> Unit

    ) = com.lanvovel.mellevo.io.auth.web.login(

        phoneNumber = phoneNumber,
        smsCode = smsCode,

        onFinish = onFinish,

        onNetworkFailure = onNetworkFailure,

        onServerError = onServerError,

        onSuccess = onSuccess

    )

}
