/*
 * Activates the account by posting the phone number, the code, attribution data and any stored
 * invite code. On success it saves the returned token and the phone number, then clears cached
 * data. A 400 response is turned into WrongValueException, and other HTTP errors are rethrown
 * unchanged.
 */
package com.lanvovel.mellevo.io.account

import com.lanvovel.mellevo.io.attribution.getAttributionDataJson
import com.lanvovel.mellevo.io.common.clearAllCache
import com.lanvovel.mellevo.io.impl.socarapi.SendMellevoApiRequest
import com.lanvovel.mellevo.res.Resource
import ic.android.storage.prefs.Prefs
import ic.android.storage.prefs.ext.getAsStringOrNull
import ic.base.throwables.WrongValueException
import ic.network.http.HttpException
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import java.net.HttpURLConnection.HTTP_BAD_REQUEST

class ConfirmPhoneNumberImpl (
    private val authPreferences: AuthPreferences,
    private val sendMellevoApiRequest: SendMellevoApiRequest,
) : ConfirmPhoneNumber {

    override suspend fun invoke(phoneNumber: String, otpCode: String) {
        // Null when no invite code was stored, and it still goes into the request JSON as the
        // invite_code value.
        val inviteCode = Prefs(Resource.INVITE_CODE).getAsStringOrNull(Resource.INVITE_CODE)
        val adjustJson = getAttributionDataJson()
        val requestJson = JsonObject(
            "phone" to phoneNumber,
            "code" to otpCode,
            "adjust" to adjustJson,
            "invite_code" to inviteCode,
        )
        try {
            val codes = DefaultEditableSet<Int>()
            // Registers 400 as an expected error code, and the catch below maps an HttpException
            // with status 400 to WrongValueException.
            for (code in arrayOf(HTTP_BAD_REQUEST)) {
                codes.addIfNotExists(code)
            }

            val response = sendMellevoApiRequest.sendMellevoApiRequest(
                "POST",
                "account/activate",
                bodyJson = requestJson,
                expectedErrorCodes = codes,
            )
            val json = JsonObject.parseOrThrow(response.bodyAsString)
            // If auth_token is missing, this throws RuntimeException, so the phone number is not
            // saved and the cache is not cleared.
            authPreferences.savedAuthorizationToken =
                json.getAsStringOrNull("auth_token") ?: throw RuntimeException("key: auth_token")
            authPreferences.savedPhoneNumber = phoneNumber
            // Runs only after the token and the phone number are both saved.
            clearAllCache()
        } catch (e: HttpException) {
            if (e.response.statusCode == HTTP_BAD_REQUEST) {
                // The original HttpException is dropped, so callers see only WrongValueException
                // for a 400.
                throw WrongValueException
            } else {
                throw e
            }
        }
    }

}
