/*
 * Asks the server to move the account to a new phone number by POSTing it to account/change_phone
 * through the authorized request helper; nothing is returned.
 */
package com.lanvovel.mellevo.io.account

import com.lanvovel.mellevo.io.impl.socarapi.sendAuthorizedMellevoApiRequest

import ic.base.annotations.Blocking
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.util.code.json.JsonObject

import ua.mellevo.common.network.error.NotAuthorizedError

@Blocking
@Throws(NotAuthorizedError::class, IoException::class, MessageException::class, Exception::class)
fun requestChangePhoneNumber(
    newPhoneNumber: String
) {
    // Sends the same use_short_code flag as login and register.
    sendAuthorizedMellevoApiRequest(
        method = "POST",
        path = "account/change_phone",
        bodyJson = JsonObject(
            "phone" to newPhoneNumber,
            "use_short_code" to true
        )
    )
}
