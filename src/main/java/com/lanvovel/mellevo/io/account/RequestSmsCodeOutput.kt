/*
 * Result of requestSmsCode: true when the phone was just registered.
 */
package com.lanvovel.mellevo.io.account

data class RequestSmsCodeOutput(
    val isNewUser: Boolean
)
