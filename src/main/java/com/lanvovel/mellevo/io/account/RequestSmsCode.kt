/*
 * Starts phone sign-in with a POST to account/login, and if that fails with HTTP 404, a POST to
 * account/register for the same phone. Both requests set use_short_code. The result tells the
 * caller which path ran, and any other failure is thrown on.
 */
package com.lanvovel.mellevo.io.account

import com.lanvovel.mellevo.io.impl.socarapi.SendMellevoApiRequest

import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.network.http.HttpException
import ic.network.http.response.HttpResponse
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.struct.set.finite.FiniteSet
import ic.util.code.json.JsonObject

import org.koin.java.KoinJavaComponent

@Throws(IoException::class, MessageException::class, Exception::class)
fun requestSmsCode(
    phone: String
): RequestSmsCodeOutput = try {
    // A 404 from login means the phone is not registered yet
    val expectedCodes: FiniteSet<Int> = DefaultEditableSet<Int>().apply {
        // The set holds only 404, and it is passed to the sender as the login call's expected
        // error codes.
        for (code in arrayOf(HttpResponse.STATUS_NOT_FOUND)) addIfNotExists(code)
    }
    KoinJavaComponent.getKoin().get<SendMellevoApiRequest>().sendMellevoApiRequest(
        method = "POST",
        path = "account/login",
        bodyJson = JsonObject(
            "phone" to phone,
            "use_short_code" to true
        ),
        expectedErrorCodes = expectedCodes
    )
    RequestSmsCodeOutput(isNewUser = false)
} catch (e: HttpException) {
    when (e.response.statusCode) {
        HttpResponse.STATUS_NOT_FOUND -> {
            // This call passes no expected codes and runs inside the catch, so any error from
            // register goes straight to the caller.
            KoinJavaComponent.getKoin().get<SendMellevoApiRequest>().sendMellevoApiRequest(
                method = "POST",
                path = "account/register",
                bodyJson = JsonObject(
                    "phone" to phone,
                    "use_short_code" to true
                )
            )
            RequestSmsCodeOutput(isNewUser = true)
        }
        else -> {
            // Any other status, such as a 500, rethrows the same login exception unchanged.
            throw e
        }
    }
}
