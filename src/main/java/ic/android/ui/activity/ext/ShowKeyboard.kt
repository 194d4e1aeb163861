package ic.android.ui.activity.ext

import android.app.Activity

import ic.android.ui.activity.ext.keyboard.showKeyboard as showKeyboardImpl

/**
 * As ic.android.ui.activity.ext.keyboard.showKeyboard.
 */
fun Activity.showKeyboard() = showKeyboardImpl()
