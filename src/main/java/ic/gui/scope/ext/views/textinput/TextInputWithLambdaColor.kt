/*
 * Builds a text input view in a ViewScope whose text color is recomputed from a lambda, while
 * everything else is fixed. Size, alignment, length and line limits, padding, status, font and
 * input mode are set once at creation. The update action then reads getColor and getValue in that
 * order, and edits are reported through onValueChanged.
 */
package ic.gui.scope.ext.views.textinput

import ic.graphics.color.Color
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
 * hintColor defaults to Color.Transparent, so the hint is not visible unless a color is passed.
 * maxLength and maxLinesCount default to the largest Int.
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
    status: Status = Status.Editable,
    size: Float,
    font: Font? = null,
    getColor: () -> Color,
    inputMode: InputMode = InputMode.CommonText,
    getValue: () -> String,
    onValueChanged: (String) -> Unit,
    hintText: String = "",
    hintColor: Color = Color.Transparent,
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
        view.status = status
        view.sizeSp = size
        view.font = font
        view.inputMode = inputMode
        view.hintColor = hintColor
        view.hintText = hintText
        // view.color is assigned only here, so until the update action first runs the view keeps
        // whatever color it starts with.
        view.setUpdateAction(Action {
            view.color = getColor()
            view.value = getValue()
        })
        view.onInputAction = Action1(onValueChanged)
        view.onOkayAction = onOkayAction
        view.toFocusByDefault = toRequestKeyboard
    }
}
