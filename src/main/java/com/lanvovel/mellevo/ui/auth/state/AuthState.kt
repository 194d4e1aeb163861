/*
 * Models the three steps of phone-number sign-in as a sealed hierarchy in which every step carries
 * the phone number.
 */
package com.lanvovel.mellevo.ui.auth.state

import ic.util.time.Time

sealed class AuthState {

    abstract val phoneNumber: String

    data class EnterPhoneNumber(
        override val phoneNumber: String
    ) : AuthState()

    data class EnterSmsCode(
        override val phoneNumber: String,
        val smsCode: String,
        val isNewUser: Boolean
    ) : AuthState()

    data class CompleteProfile(
        override val phoneNumber: String,
        val name: String,
        val dateOfBirth: Time?
    ) : AuthState()

    /**
     * The empty companion lets extension functions such as fromBundle be called as
     * AuthState.fromBundle.
     */
    companion object
}
