/*
 * Builds the same configured text input view as the overload without onFocus, and also registers a
 * focus callback on it. Because onFocus has no default, calls that leave it out resolve to that
 * other overload instead. Status and text are pulled from lambdas on every view update, and edits
 * are pushed out through onValueChanged.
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

	onFocus: () -> Unit,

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
		// The text color becomes a packed ARGB int from its red, green, blue and alpha channels;
		// hintColor stays a Color.
		colorArgb = Color.toArgb(color.red, color.green, color.blue, color.alpha)
		this.inputMode = inputMode

		this.hintColor = hintColor

		this.hintText = hintText

		// Re-reads status and then text on every update, so these lambdas should be cheap variable
		// reads.
		setUpdateAction(Action {
			status = getStatus()
			value = getValue()
		})

		// The plain onFocus lambda is wrapped as an Action so the view can call it when it gains
		// focus.
		setOnFocusAction(Action(onFocus))

		// Edits reach the view's stored value only through the caller, since the next update
		// resets it from getValue.
		onInputAction = Action1(onValueChanged)

		this.onOkayAction = onOkayAction

		// When true, the view takes focus by default and the keyboard is requested on its own.
		toFocusByDefault = toRequestKeyboard

	}
}
