/*
 * Builds a text input view in a ViewScope whose status, input mode and text are pulled from
 * lambdas on every update, while color and layout are fixed at creation. The update action assigns
 * status, then input mode, then value. This lets caller state switch the field's editability or
 * keyboard type over time, and edits flow back through onValueChanged.
 */
package ic.gui.scope.ext.views.textinput

import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.gui.align.center
import ic.gui.align.left
import ic.gui.font.Font
import ic.gui.scope.ViewScope
import ic.gui.view.input.InputMode
import ic.gui.view.textinput.OnOkayAction
import ic.gui.view.textinput.Status
import ic.gui.view.textinput.TextInputView
import ic.ifaces.action.Action
import ic.ifaces.action.action1.Action1

/**
 * getStatus and getInputMode take the place of the fixed status and inputMode used by the other
 * overloads. hintColor defaults to color, so the hint matches the text unless overridden.
 */
fun ViewScope.TextInput (
    width: Float,
    height: Float,
    weight: Float = 1f,
    horizontalAlign: Float = center,
    verticalAlign: Float = center,
    opacity: Float = 1f,
    textHorizontalAlign: Float = left,
    maxLinesCount: Int = Int.MAX_VALUE,
    maxLength: Int = Int.MAX_VALUE,
    padding: Float = 0f,
    getStatus: () -> Status,
    size: Float,
    font: Font? = null,
    color: Color,
    getInputMode: () -> InputMode,
    getValue: () -> String,
    onValueChanged: (String) -> Unit,
    hintText: String = "",
    hintColor: Color = color,
    onOkayAction: OnOkayAction = OnOkayAction.HideKeyboard,
    toRequestKeyboard: Boolean = false
): TextInputView {
    return createTextInputView().also { view ->
        view.widthDp = width
        view.heightDp = height
        view.weight = weight
        view.horizontalAlign = horizontalAlign
        view.verticalAlign = verticalAlign
        view.opacity = opacity
        view.textHorizontalAlign = textHorizontalAlign
        view.maxLinesCount = maxLinesCount
        view.maxLength = maxLength
        view.paddingDp = padding
        view.sizeSp = size
        view.font = font
        // Packs the Color into an ARGB int from its red, green, blue and alpha components, while
        // the hint color below is assigned as a Color object directly.
        view.colorArgb = Color.toArgb(color.red, color.green, color.blue, color.alpha)
        view.hintColor = hintColor
        view.hintText = hintText
        // Status and input mode are set before value in each update, so new text lands in a view
        // that is already in its current mode.
        view.setUpdateAction(Action {
            view.status = getStatus()
            view.inputMode = getInputMode()
            view.value = getValue()
        })
        view.onInputAction = Action1(onValueChanged)
        view.onOkayAction = onOkayAction
        view.toFocusByDefault = toRequestKeyboard
    }
}
