/*
 * Builds the same invisible, keystroke-capturing input view as the overload without a focus
 * callback, except that focus changes are forwarded to the caller. Transparent text and hint at
 * zero size keep the view's content hidden. The update action resets the value to a single space.
 * Values reaching onInputAction are decoded against that space into Backspace or Character events.
 */
package ic.gui.scope.ext.views.input

import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.gui.align.center
import ic.gui.align.left
import ic.gui.scope.ViewScope
import ic.gui.view.View
import ic.gui.view.input.InputEvent
import ic.gui.view.input.InputMode
import ic.gui.view.textinput.OnOkayAction
import ic.gui.view.textinput.Status
import ic.ifaces.action.Action
import ic.ifaces.action.action1.Action1

fun ViewScope.Input (
    width : Float = Float.POSITIVE_INFINITY,
    height : Float = Float.POSITIVE_INFINITY,
    horizontalAlign : Float = center,
    verticalAlign : Float = center,
    weight : Float = 1f,
    inputMode : InputMode = InputMode.CommonText,
    onOkayAction : OnOkayAction = OnOkayAction.HideKeyboard,
    toFocusByDefault: Boolean = false,
    onInputEvent : (InputEvent) -> Unit,
    onFocusChanged : (Boolean) -> Unit
) : View = run {
    val transparent = Color.Transparent
    createTextInputView().apply {
        this.widthDp = width
        this.heightDp = height
        this.weight = weight
        this.horizontalAlign = horizontalAlign
        this.verticalAlign = verticalAlign
        this.opacity = 1f
        this.textHorizontalAlign = left
        this.maxLinesCount = Int.MAX_VALUE
        this.maxLength = Int.MAX_VALUE
        // Unlike the other overload, the caller's focus callback is wrapped in Action1 and
        // receives the focus state the view reports as a Boolean.
        this.setOnFocusChangedAction(Action1(onFocusChanged))
        this.paddingDp = 0f
        this.status = Status.Editable
        this.sizeSp = 0f
        this.font = null
        this.colorArgb = Color.toArgb(transparent.red, transparent.green, transparent.blue, transparent.alpha)
        this.inputMode = inputMode
        this.hintColor = transparent
        this.hintText = ""
        // The value is kept at a single space, so an empty value means the space was deleted
        this.setUpdateAction(Action { this@apply.value = " " })
        this.onInputAction = Action1 { it : String ->
            if (it.isEmpty()) {
                onInputEvent(InputEvent.Backspace)
            } else if (it.startsWith(" ")) {
                // With the leading space kept, index 0 is that space and is skipped, so " ab"
                // emits a, then b.
                for ((i, char) in it.withIndex()) {
                    if (i > 0) {
                        onInputEvent(InputEvent.Character(char))
                    }
                }
            } else {
                // A value that does not start with a space, for example one where the space was
                // replaced, emits all of its characters.
                for (char in it) {
                    onInputEvent(InputEvent.Character(char))
                }
            }
        }
        this.onOkayAction = onOkayAction
        this.toFocusByDefault = toFocusByDefault
    }
}
