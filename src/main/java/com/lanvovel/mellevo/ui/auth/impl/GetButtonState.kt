/*
 * Derives the submit button's state from the auth screen state: any error makes it Inactive,
 * otherwise a pending request shows Waiting, else Active.
 */
package com.lanvovel.mellevo.ui.auth.impl

import com.lanvovel.mellevo.ui.auth.AuthViewController
import com.lanvovel.mellevo.ui.auth.state.AuthState
import com.lanvovel.mellevo.ui.common.views.ButtonState

fun AuthViewController.getButtonState(): ButtonState = when (val state = state) {
    is AuthState.CompleteProfile -> {
        // Errors are checked first, so they win over isWaiting.
        if (isNameError || isDateError) ButtonState.Inactive
        else if (isWaiting) ButtonState.Waiting
        else ButtonState.Active
    }
    else -> {
        // Кнопка активна только при полностью введённом номере телефона
        if (state.phoneNumber.length < 17 || isCodeError) ButtonState.Inactive
        else if (isWaiting) ButtonState.Waiting
        else ButtonState.Active
    }
}
