/*
 * Performs the sign-in step that exchanges a phone number and SMS code for an auth token. It posts
 * to account/activate without an Authorization header and adds attribution data and any stored
 * invite code to the body. An error reply is reduced to a single message string for onServerError.
 * On success the token is saved and the analytics user id is set to holder_id before onSuccess
 * runs, so code in onSuccess can already send authorized requests.
 */
package com.lanvovel.mellevo.io.auth.web

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.analytics.logCrashlyticsInternetConnectionErrorEvent
import com.lanvovel.mellevo.analytics.logCrashlyticsSomethingWentWrongEvent
import com.lanvovel.mellevo.io.attribution.getAttributionDataJson
import com.lanvovel.mellevo.io.auth.setAuthorizationToken
import com.lanvovel.mellevo.io.socarapi.mellevoApiBaseUrl
import com.lanvovel.mellevo.res.Resource
import com.google.firebase.analytics.FirebaseAnalytics
import ic.android.application.BaseApplication
import ic.android.network.http.sendHttpRequest
import ic.android.storage.prefs.Prefs
import ic.android.storage.prefs.ext.getAsStringOrNull
import ic.android.storage.res.strings.getResString
import ic.android.util.androidOsVersion
import ic.android.util.deviceName
import ic.android.util.versionName
import ic.android.util.locale.currentLocale
import ic.base.throwables.UnableToParse
import ic.interfaces.cancelable.Cancelable
import ic.struct.map.finite.FiniteMap
import ic.util.json.JsonObject
import ic.util.mimetype.MimeType
import ic.util.text.charset.Charset
import ic.util.text.charset.ext.stringToByteSequence
import kotlinx.coroutines.runBlocking

/**
 * Returns a Cancelable that wraps the HTTP task. Building the body calls runBlocking, so the
 * calling thread waits for getAttributionDataJson before the request starts.
 */
fun login(

    phoneNumber: String,
    smsCode: String,

    onFinish: () -> Unit,
    onNetworkFailure: () -> Unit,
    onServerError: (serverMessage: String) -> Unit,
    onSuccess: () -> Unit

) = sendHttpRequest(

        method = "POST",

        urlString = "$mellevoApiBaseUrl/account/activate",

        headers = FiniteMap(

            "Content-Type" to MimeType.Json.name,
            "Accept-Language" to currentLocale.language,
            "X-Device-Name" to deviceName,
            "X-Version-App" to BaseApplication.instance.versionName,
            "X-Version-Os" to androidOsVersion

        ),

        body = JsonObject(

            "phone" to phoneNumber,
            "code" to smsCode,

            "adjust" to runBlocking { getAttributionDataJson() },
            "invite_code" to object : Prefs() {
                // The preference store is named by the same Resource.INVITE_CODE that serves as
                // the key. When nothing is saved under that key, invite_code is sent as null.
                override val name get() = Resource.INVITE_CODE
            }.getAsStringOrNull(
                Resource.INVITE_CODE
            )

        ).toString().let { Charset.defaultHttp.stringToByteSequence(it) },

        onFinish = onFinish,

        onConnectionFailure = {

            logCrashlyticsInternetConnectionErrorEvent("WebAuthApi::login")

            onNetworkFailure()

        },

        onHttpError = { response ->

            val responseBody = try {

                // Error bodies are expected to be JSON with a message field. Anything that does
                // not parse falls back to the generic serverError text.
                JsonObject.parseOrThrowUnableToParse(response.bodyAsString)

            } catch (unableToParse: UnableToParse) {

                logCrashlyticsSomethingWentWrongEvent(

                    "WebAuthApi::login ${unableToParse.message} ${response.bodyAsString}"
                )

                // The raw body has already gone to the crash log above; the user sees only the
                // localized generic message.
                onServerError(getResString(R.string.serverError))

                // Exits only this onHttpError lambda, so onServerError is called exactly once for
                // each error reply.
                return@sendHttpRequest

            }

            val message = responseBody["message"] as String?

            if (message == null) {

                // A JSON body without a message, such as {}, is handled like an unparseable one.
                logCrashlyticsSomethingWentWrongEvent(

                    "WebAuthApi::login message == null ${response.bodyAsString}"
                )

                onServerError(getResString(R.string.serverError))

                return@sendHttpRequest

            }

            logCrashlyticsSomethingWentWrongEvent("WebAuthApi::login $message")

            onServerError(message)

        },

        onSuccess = { response ->

            val responseBody = JsonObject.parseOrThrowUnableToParse(

                response.bodyAsString
            )


            setAuthorizationToken(responseBody.getAsStringOrNull("auth_token")!!)

            val user = responseBody["user"] as JsonObject?

            @Suppress("UNUSED_VARIABLE")
            val adId = user?.get("ad_id") as String?
            val holderId = user?.get("holder_id") as String?

            FirebaseAnalytics.getInstance(BaseApplication.instance).setUserId(holderId)

            onSuccess()

        }

    ).let { task -> Cancelable(task::cancel) }
