/*
 * Routes the submit tap to the submit call for the current auth step, passing the SMS step's
 * isNewUser flag on.
 */
package com.lanvovel.mellevo.ui.auth.impl

import com.lanvovel.mellevo.ui.auth.AuthViewController
import com.lanvovel.mellevo.ui.auth.state.AuthState

fun AuthViewController.onClickSubmit() {
    when (val state = state) {
        is AuthState.EnterPhoneNumber ->
            submitPhone()
        is AuthState.EnterSmsCode ->
            submitSmsCode(state.isNewUser)
        is AuthState.CompleteProfile ->
            submitProfile()
    }
}
