/*
 * Builds the same kind of text input view, but status, input mode and value are all read from
 * lambdas each time the update action runs, so they can change after creation. The other settings
 * are copied once. Edits are reported through onValueChanged. Focus changes are reported through a
 * callback that receives a Boolean, rather than a no-argument focus action.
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
import ic.ifaces.action.action1.Action1

fun ViewScope.TextInput(

    width: Float,
    height: Float,
    weight: Float = 1.0f,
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
    toRequestKeyboard: Boolean = false,

    onFocusChanged: (Boolean) -> Unit

) = createTextInputView().apply {

    this.widthDp = width
    this.heightDp = height
    this.weight = weight
    this.horizontalAlign = horizontalAlign
    this.verticalAlign = verticalAlign
    this.opacity = opacity
    this.textHorizontalAlign = textHorizontalAlign
    this.maxLinesCount = maxLinesCount
    this.maxLength = maxLength
    paddingDp = padding

    this.sizeSp = size
    this.font = font
    // The Color is packed into one ARGB value from its four channels, while hintColor stays a
    // Color.
    colorArgb = Color.toArgb(color.red, color.green, color.blue, color.alpha)
    this.hintColor = hintColor

    this.hintText = hintText

    // Status and inputMode are assigned only inside this action, so they follow getStatus and
    // getInputMode on every update run instead of staying fixed at creation.
    setUpdateAction {
        status = getStatus()
        inputMode = getInputMode()
        value = getValue()
    }

    onInputAction = Action1(onValueChanged)

    this.onOkayAction = onOkayAction

    toFocusByDefault = toRequestKeyboard

    // This is the only focus hook here, and it is registered after the other callbacks.
    setOnFocusChangedAction(Action1(onFocusChanged))

}
