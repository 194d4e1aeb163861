/*
 * Sends the user's first name and birthday to account/profile as a PATCH through the authorized
 * request helper. Both strings go out exactly as given, with no format check here.
 */
package com.lanvovel.mellevo.io.account

import com.lanvovel.mellevo.io.impl.socarapi.sendAuthorizedMellevoApiRequest

import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.network.http.HttpException
import ic.util.code.json.JsonObject

@Throws(IoException::class, MessageException::class, HttpException::class, InterruptedException::class)
fun requestUserInfo(
    first_name: String,
    birthday: String,
) {
    sendAuthorizedMellevoApiRequest(
        method = "PATCH",
        path = "account/profile",
        bodyJson = JsonObject(
            "first_name" to first_name,
            "birthday" to birthday,
        )
    )
}
