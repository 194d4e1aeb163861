/*
 * The three states a button can be in: active, inactive, waiting.
 */
package com.lanvovel.mellevo.ui.common.views

sealed class ButtonState {
    object Active: ButtonState()
    object Inactive: ButtonState()
    object Waiting: ButtonState()
}
