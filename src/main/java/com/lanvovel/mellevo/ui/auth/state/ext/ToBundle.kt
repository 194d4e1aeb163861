/*
 * Converts an AuthState to an Android Bundle and back, with a "type" key that holds the subclass
 * name. fromBundle reads that key first to decide which other keys to read.
 */
package com.lanvovel.mellevo.ui.auth.state.ext

import android.os.Bundle

import com.lanvovel.mellevo.ui.auth.state.AuthState

import ic.android.util.bundle.Bundle
import ic.util.time.Time

/**
 * dateOfBirth is written as epoch milliseconds, or as null when the profile has no date yet.
 */
fun AuthState.toBundle() =
    when (this) {
        is AuthState.EnterPhoneNumber -> Bundle(
            "type" to "EnterPhoneNumber",
            "phoneNumber" to phoneNumber
        )
        is AuthState.EnterSmsCode -> Bundle(
            "type" to "EnterSmsCode",
            "phoneNumber" to phoneNumber,
            "smsCode" to smsCode,
            "isNewUser" to isNewUser
        )
        is AuthState.CompleteProfile -> Bundle(
            "type" to "CompleteProfile",
            "phoneNumber" to phoneNumber,
            "name" to name,
            "dateOfBirth" to dateOfBirth?.epochMs
        )
    }

/**
 * This is the inverse of toBundle. A missing phoneNumber, smsCode or name fails with
 * NullPointerException. A missing isNewUser also fails, because the if yields null before the !!
 * check. An absent dateOfBirth key gives a null date, and a present one is rebuilt as Time from
 * its milliseconds.
 */
fun AuthState.Companion.fromBundle(bundle: Bundle): AuthState {
    val type = bundle.getString("type")!!
    // Any type string other than the three subclass names throws RuntimeException with that string
    // in the message.
    return when (type) {
        "EnterPhoneNumber" -> AuthState.EnterPhoneNumber(
            phoneNumber = bundle.getString("phoneNumber")!!
        )
        "EnterSmsCode" -> AuthState.EnterSmsCode(
            phoneNumber = bundle.getString("phoneNumber")!!,
            smsCode = bundle.getString("smsCode")!!,
            isNewUser = (if (bundle.containsKey("isNewUser")) bundle.getBoolean("isNewUser") else null)!!
        )
        "CompleteProfile" -> AuthState.CompleteProfile(
            phoneNumber = bundle.getString("phoneNumber")!!,
            name = bundle.getString("name")!!,
            dateOfBirth = (if (bundle.containsKey("dateOfBirth")) bundle.getLong("dateOfBirth") else null)
                ?.let { Time(it) }
        )
        else -> throw RuntimeException("type: $type")
    }
}
