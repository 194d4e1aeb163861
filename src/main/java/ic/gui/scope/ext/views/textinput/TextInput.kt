/*
 * Creates a text input view wired in both directions: each update run refreshes the shown text
 * from getValue, and the user's edits are reported through onValueChanged. Layout, font, color,
 * hint and input mode are set once at construction, and toRequestKeyboard only sets the view's
 * default-focus flag.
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

fun ViewScope.TextInput(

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
    status: Status = Status.Editable,
    onFocusChanged: (Boolean) -> Unit = {},

    size: Float,
    font: Font? = null,
    color: Color,
    inputMode: InputMode = InputMode.CommonText,

    getValue: () -> String,
    onValueChanged: (String) -> Unit,

    hintText: String = "",
    hintColor: Color = color,

    onOkayAction: OnOkayAction = OnOkayAction.HideKeyboard,
    toRequestKeyboard: Boolean = false

) : TextInputView {


    val view = createTextInputView()

    view.widthDp = width
    view.heightDp = height
    view.weight = weight
    view.horizontalAlign = horizontalAlign
    view.verticalAlign = verticalAlign
    view.opacity = opacity
    view.textHorizontalAlign = textHorizontalAlign
    view.maxLinesCount = maxLinesCount
    view.maxLength = maxLength

    // The plain Kotlin lambda is wrapped in Action1 to match the view's callback type.
    view.setOnFocusChangedAction(Action1(onFocusChanged))

    view.paddingDp = padding
    view.status = status

    view.sizeSp = size
    view.font = font
    view.colorArgb = Color.toArgb(color.red, color.green, color.blue, color.alpha)
    view.inputMode = inputMode

    // hintColor defaults to the text color, so without an explicit value the hint is drawn in the
    // same color as the text.
    view.hintColor = hintColor
    view.hintText = hintText

    view.setUpdateAction(object : Action {
        override fun run() {
            view.value = getValue()
        }
    })

    // User input reaches the caller only through this callback, and the next update overwrites the
    // view's value from getValue.
    view.onInputAction = Action1(onValueChanged)
    view.onOkayAction = onOkayAction

    view.toFocusByDefault = toRequestKeyboard

    return view

}
