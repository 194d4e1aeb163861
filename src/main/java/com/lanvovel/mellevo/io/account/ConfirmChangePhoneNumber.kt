/*
 * Confirms a phone number change with the SMS code through an authorized API request, then records
 * the new number.
 */
package com.lanvovel.mellevo.io.account

import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import ic.util.code.json.JsonObject
import org.koin.java.KoinJavaComponent.getKoin

fun confirmChangePhoneNumber(
    phoneNumber: String,
    smsCode: String
) {
    getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequest(
        "POST",
        "account/change_phone/confirm",
        bodyJson = JsonObject("code" to smsCode)
    )
    // Runs after the request call, so if that call throws, the new number is not saved.
    savedPhoneNumber = phoneNumber
}
