/*
 * Creates a text input view with createTextInputView and configures it in one apply block: layout
 * sizes in dp, alignment, text limits, font size in sp and colors, then its behavior. Status and
 * text are not fixed at creation; the getStatus and getValue lambdas are read again each time the
 * view runs its update action. Edits flow back out through onValueChanged, so the caller holds the
 * text state.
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

	/**
	 * Called on each view update so prefer variable read
	 */
	getStatus: () -> Status,

	/**
	 * text parameters
	 * @param size - in sp
	 */
	size: Float,
	font: Font? = null,
	color: Color,
	inputMode: InputMode = InputMode.CommonText,

	/**
	 * Called on each view update so prefer variable read
	 */
	getValue: () -> String,

	onValueChanged: (String) -> Unit,

	hintText: String = "",

	hintColor: Color = color,

	onOkayAction: OnOkayAction = OnOkayAction.HideKeyboard,

	toRequestKeyboard: Boolean = false

): TextInputView {
	return createTextInputView().apply {

		widthDp = width
		heightDp = height

		this.weight = weight

		this.horizontalAlign = horizontalAlign
		this.verticalAlign = verticalAlign

		this.opacity = opacity

		this.textHorizontalAlign = textHorizontalAlign
		this.maxLinesCount = maxLinesCount
		this.maxLength = maxLength

		paddingDp = padding

		sizeSp = size
		this.font = font
		// The text color is set as a packed ARGB int built from the color's channels, while
		// hintColor is passed on as a Color object.
		colorArgb = Color.toArgb(color.red, color.green, color.blue, color.alpha)
		this.inputMode = inputMode

		this.hintColor = hintColor

		this.hintText = hintText

		// Runs on each view update, so both lambdas should be cheap reads; status is assigned
		// before value.
		setUpdateAction(Action {
			status = getStatus()
			value = getValue()
		})

		// Typed text goes to the caller only; unless onValueChanged stores it where getValue
		// reads, the next update writes the old text back.
		onInputAction = Action1(onValueChanged)

		this.onOkayAction = onOkayAction

		// With true the view asks for focus by default, which is how the keyboard gets requested.
		toFocusByDefault = toRequestKeyboard

	}
}
