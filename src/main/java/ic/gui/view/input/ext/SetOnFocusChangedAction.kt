/*
 * Wraps a lambda taking the new focus state in an Action1 and registers it as the input view's
 * focus-changed callback.
 */
package ic.gui.view.input.ext

import ic.gui.view.input.AbstractInputView
import ic.ifaces.action.action1.Action1

fun AbstractInputView.setOnFocusChangedAction(action: (hasFocus: Boolean) -> Unit) =
    setOnFocusChangedAction(
        Action1(action)
    )
