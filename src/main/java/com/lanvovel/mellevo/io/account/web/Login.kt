/*
 * Activates an account by sending a POST to the activation endpoint. The request carries the phone
 * number, the SMS code, the attribution data and any stored invite code, plus headers with the
 * locale language, device name, app version and OS version. The account deep-link flag is cleared
 * first, on every attempt. The outcome goes to the caller's callbacks: a network failure is passed
 * straight through, an HTTP error becomes one server message, and a success stores the token and
 * phone number, clears all caches, then calls onSuccess.
 */
package com.lanvovel.mellevo.io.account.web

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.account.AuthPreferences
import com.lanvovel.mellevo.io.attribution.getAttributionDataJson
import com.lanvovel.mellevo.io.common.clearAllCache
import com.lanvovel.mellevo.io.deeplink.setAccountDeepLinkAlreadyProcessed
import com.lanvovel.mellevo.io.impl.socarapi.mellevoApiBaseUrl
import com.lanvovel.mellevo.res.Resource
import ic.android.app.thisApp
import ic.android.app.ext.versionName
import ic.android.network.http.sendHttpRequest
import ic.android.storage.prefs.Prefs
import ic.android.storage.prefs.ext.getAsStringOrNull
import ic.android.storage.res.getResString
import ic.android.system.androidOsVersionName
import ic.android.system.deviceName
import ic.base.throwables.UnableToParseException
import ic.ifaces.cancelable.Cancelable
import ic.struct.map.finite.FiniteMap
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import ic.util.locale.currentLocale
import org.koin.java.KoinJavaComponent

/**
 * Returns the Cancelable produced by sendHttpRequest. onFinish is handed to it unchanged, so the
 * caller learns when the request ends from that callback, not from this return value.
 */
suspend fun login(
    phoneNumber: String,
    smsCode: String,

    onFinish: () -> Unit,

    onNetworkFailure: () -> Unit,
    onServerError: (message: String) -> Unit,
    onSuccess: () -> Unit,
): Cancelable {
    // The AuthPreferences instance is resolved from Koin before the request starts, and the
    // success callback writes to it.
    val authPreferences = KoinJavaComponent.getKoin().get<AuthPreferences>()

    // The flag is reset even if the activation later fails, because this runs before the request
    // is sent.
    setAccountDeepLinkAlreadyProcessed(false)

    // Invite code is read from its own prefs before the attribution data is awaited
    val inviteCodePrefsName: String = Resource.INVITE_CODE
    // An anonymous Prefs is named by the same constant that is then used as the key. The value may
    // be null, and it goes into the body as "invite_code" exactly as read.
    val inviteCode = object : Prefs() {
        // The getter returns the captured local, so each access yields the same name.
        override val name: String get() = inviteCodePrefsName
    }.getAsStringOrNull(Resource.INVITE_CODE)

    // On success the body is parsed and "auth_token" is required, otherwise a RuntimeException is
    // thrown. Nothing is saved and onSuccess is not called in that case. The token and phone
    // number are stored before clearAllCache and onSuccess run.
    return sendHttpRequest(
        method = "POST",
        baseUrl = mellevoApiBaseUrl + "/account/activate",
        headers = FiniteMap(
            "Accept-Language" to currentLocale.languageCode,
            "X-Device-Name" to deviceName,
            "X-Version-App" to thisApp.versionName,
            "X-Version-Os" to androidOsVersionName,
        ),
        bodyJson = JsonObject(
            "phone" to phoneNumber,
            "code" to smsCode,
            "adjust" to getAttributionDataJson(),
            "invite_code" to inviteCode,
        ),
        onFinish = onFinish,
        onNetworkFailure = {
            onNetworkFailure()
        },
        onHttpError = { response ->
            val jsonObject = try {
                // An error body is expected to be a JSON object. Anything else falls into the
                // catch below.
                JsonObject.parseOrThrow(response.bodyAsString)
            } catch (e: UnableToParseException) {
                // An unparsable error body is reported with the generic server-error string.
                onServerError(getResString(R.string.serverError))
                // This leaves only the error lambda, so onServerError is called exactly once for
                // this response.
                return@sendHttpRequest
            }
            val errorMessage = jsonObject.getAsStringOrNull("message")
            if (errorMessage == null) {
                // The body parsed, but "message" is missing or is not a string.
                onServerError(getResString(R.string.serverError))
            } else {
                // The server's own message is passed on unchanged.
                onServerError(errorMessage)
            }
        },
        onSuccess = { response ->
            val authToken = JsonObject.parseOrThrow(response.bodyAsString).getAsStringOrNull("auth_token")
                ?: throw RuntimeException("key: auth_token")
            authPreferences.savedAuthorizationToken = authToken
            authPreferences.savedPhoneNumber = phoneNumber
            clearAllCache()
            onSuccess()
        },
    )
}
