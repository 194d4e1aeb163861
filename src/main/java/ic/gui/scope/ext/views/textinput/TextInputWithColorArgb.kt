/*
 * Builds a text input view inside a ViewScope with fixed layout, font and colors given as ARGB
 * ints, and ties it to caller state through two lambdas. Every setting except the text is applied
 * once at creation. The text is re-read from getValue in the view's update action, and user edits
 * go back out through onValueChanged, so the caller owns the value and the view mirrors it.
 */
package ic.gui.scope.ext.views.textinput

import ic.gui.align.center
import ic.gui.align.left
import ic.gui.font.Font
import ic.gui.scope.ViewScope
import ic.gui.view.input.InputMode
import ic.gui.view.textinput.OnOkayAction
import ic.gui.view.textinput.TextInputView
import ic.ifaces.action.Action
import ic.ifaces.action.action1.Action1

/**
 * hintColor defaults to color, so unless a hint color is passed the hint uses the same ARGB value
 * as the typed text.
 */
fun ViewScope.TextInput (
    width: Float,
    height: Float,
    horizontalAlign: Float = center,
    verticalAlign: Float = center,
    weight: Float = 1f,
    opacity: Float = 1f,
    textHorizontalAlign: Float = left,
    maxLinesCount: Int = Int.MAX_VALUE,
    inputMode: InputMode = InputMode.CommonText,
    size: Float,
    font: Font?,
    color: Int,
    getValue: () -> String,
    onValueChanged: (String) -> Unit,
    hintText: String = "",
    hintColor: Int = color,
    onOkayAction: OnOkayAction = OnOkayAction.HideKeyboard,
    toRequestKeyboard: Boolean = false
): TextInputView {
    return createTextInputView().also { view ->
        view.widthDp = width
        view.heightDp = height
        view.horizontalAlign = horizontalAlign
        view.verticalAlign = verticalAlign
        view.weight = weight
        view.inputMode = inputMode
        view.opacity = opacity
        view.textHorizontalAlign = textHorizontalAlign
        view.maxLinesCount = maxLinesCount
        view.sizeSp = size
        view.font = font
        view.colorArgb = color
        view.hintColorArgb = hintColor
        view.hintText = hintText
        // Reassigns value from getValue on each run of the update action, so a change to the
        // caller's state reaches the field only when the view next updates.
        view.setUpdateAction(Action {
            view.value = getValue()
        })
        view.onInputAction = Action1(onValueChanged)
        view.onOkayAction = onOkayAction
        view.toFocusByDefault = toRequestKeyboard
    }
}
