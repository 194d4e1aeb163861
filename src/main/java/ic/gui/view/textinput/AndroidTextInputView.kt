/*
 * Implements TextInputView on top of an Android EditText. Each property keeps its value in a
 * backing field, and its setter pushes the value onto the widget, converting dp, sp and ARGB
 * values along the way. inputMode, onOkayAction and maxLinesCount all feed updateInputType. That
 * routine recomputes the input type, IME options, single-line mode and password masking, and it
 * first runs at the end of construction. Focus is gated by status. A delayed auto-focus is posted
 * when the view is attached and cancelled when it is detached. Focus callbacks fire from
 * onFocusChanged.
 */
package ic.gui.view.textinput

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText

import ic.android.ui.view.ext.requestFocusAndKeyboard
import ic.android.util.handler.globalHandler
import ic.design.task.Task
import ic.graphics.color.Color
import ic.graphics.color.ext.fromArgb
import ic.graphics.color.ext.toArgb
import ic.gui.align.center
import ic.gui.dim.dp.screenDensityFactor
import ic.gui.font.AndroidFont
import ic.gui.font.Font
import ic.gui.view.AndroidView
import ic.gui.view.input.InputMode
import ic.gui.view.text.span.Span
import ic.gui.view.textinput.impl.asAndroidInputType
import ic.gui.view.textinput.impl.generateAndroidImeOptions
import ic.gui.view.textinput.impl.implementSetText
import ic.gui.view.textinput.impl.initListeners
import ic.ifaces.action.Action
import ic.ifaces.action.action1.Action1
import ic.ifaces.action.action1.donothing.DoNothingAction1
import ic.ifaces.action.donothing.DoNothingAction
import ic.struct.list.List

internal class AndroidTextInputView (context: Context) :

	EditText(context),
	AndroidView,
	TextInputView

{

	// The setter converts dp to pixels with the screen density and applies the same amount on all
	// four sides, so 8dp at density 2.5 gives 20px. Infinite values map to the Int extremes
	// instead of being multiplied. The initializer does not run the setter, so the widget keeps
	// the zero padding from init until this property is assigned.
	override var paddingDp: Float = 0F
	set (value) {

		field = value

		val paddingPx = when (value) {
			Float.NEGATIVE_INFINITY -> Int.MIN_VALUE
			Float.POSITIVE_INFINITY -> Int.MAX_VALUE
			else -> (value * screenDensityFactor).toInt()
		}

		setPadding(paddingPx, paddingPx, paddingPx, paddingPx)

	}

	// Replaces EditText's own background with a transparent color and removes its padding, so
	// layout starts from zero inset.
	init {

		setBackgroundColor(0x00000000)
		setPadding(0, 0, 0, 0)

	}

	private var onUpdateAction: Action = DoNothingAction

	override fun setUpdateAction (action: Action) {

		onUpdateAction = action

	}

	// Runs whatever action was last passed to setUpdateAction; until one is passed, it does
	// nothing.
	override fun callUpdateAction () {

		onUpdateAction.run()

	}

	override var widthDp: Float = 0F

	override var heightDp: Float = 0F

	override var weight: Float = 0F

	override var horizontalAlign: Float = center

	override var verticalAlign: Float = center

	override var opacity: Float = 1F
	set (value) {

		field = value

		alpha = value

	}

	// The setter applies the size in sp, so the text follows the system font scale. The initial 12
	// is only stored, because the setter runs on assignment only.
	override var sizeSp: Float = 12F
	set (value) {

		field = value

		setTextSize(TypedValue.COMPLEX_UNIT_SP, value)

	}

	override var textHorizontalAlign: Float = ic.gui.align.left
	set (value) {

		field = value

		// Only the exact left and right values get side gravity; every other alignment value
		// centers the text horizontally.
		gravity = when (value) {
			ic.gui.align.left -> Gravity.LEFT
			ic.gui.align.right -> Gravity.RIGHT
			else -> Gravity.CENTER_HORIZONTAL
		}

	}

	override var font: Font? = null
	set (value) {

		field = value

		if (value == null) {

			setTypeface(null)

		} else {

			// Any Font that is not an AndroidFont makes this cast throw.
			val androidFont = value as AndroidFont

			setTypeface(androidFont.androidTypeface, androidFont.modifier)

		}

	}

	override var colorArgb: Int = 0xFF000000.toInt()
	set (value) {

		field = value

		setTextColor(value)

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

			// With no cursor drawable the cursor is drawn in the text color
			setTextCursorDrawable(null)

		}

	}

	// Stored as ARGB. Setting this goes through colorArgb, so the text color and the cursor color
	// update too.
	override var color: Color
	get() = Color.fromArgb(colorArgb)
	set (value) {

		colorArgb = Color.toArgb(value.red, value.green, value.blue, value.alpha)

	}

	override var maxLength: Int = Int.MAX_VALUE
	set (maxLength) {

		field = maxLength

		// Int.MAX_VALUE means unlimited and removes all filters. Any other value installs a single
		// LengthFilter, which replaces every filter set before.
		filters = when {

			maxLength == Int.MAX_VALUE -> emptyArray<InputFilter>()

			else -> arrayOf(InputFilter.LengthFilter(maxLength))

		}

	}

	override var lineSpacingExtraDp: Float = 0F
	set (value) {

		field = value

		// Uses the same dp-to-pixel rule as paddingDp. The result is added to each line's height
		// with multiplier 1, so 4dp at density 2 adds 8px.
		val extraPx = when (lineSpacingExtraDp) {
			Float.NEGATIVE_INFINITY -> Int.MIN_VALUE
			Float.POSITIVE_INFINITY -> Int.MAX_VALUE
			else -> (lineSpacingExtraDp * screenDensityFactor).toInt()
		}

		setLineSpacing(extraPx.toFloat(), 1F)

	}

	internal var valueField: String = ""

	override var value: String
	get() = valueField
	set (value) {

		// Setting the current text again returns early without calling implementSetText.
		if (value == valueField) return

		implementSetText(value)

	}

	override var spans: List<Span>? = null

	override var onInputAction: Action1<String> = DoNothingAction1

	// Held false only while updateInputType reconfigures the widget. Code that reads the flag
	// during those calls sees any resulting text change as not coming from the user.
	internal var isTextChangedByUserInput: Boolean = true

	// Captured during construction, before updateInputType ever installs password masking, so
	// leaving Password mode restores the widget's original method.
	private val defaultTransformationMethod: TransformationMethod? = transformationMethod

	private var maxLinesCountField: Int = Int.MAX_VALUE

	private fun updateInputType () {

		val androidInputType = inputMode.asAndroidInputType

		// Any limit other than exactly one line, such as 3 or Int.MAX_VALUE, adds the multi-line
		// flag.
		val inputType = if (maxLinesCountField != 1) {
			androidInputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
		} else {
			androidInputType
		}

		isTextChangedByUserInput = false
		setInputType(inputType)
		imeOptions = generateAndroidImeOptions()

		// The field stays multi-line only when onOkayAction is HideKeyboard and more than one line
		// is allowed. Done or Send, or a one-line limit, force single-line.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

			setSingleLine(
				onOkayAction != OnOkayAction.HideKeyboard ||
				maxLinesCountField == 1
			)

		}

		// Set after setSingleLine, which can install its own transformation method, so the masking
		// or default method chosen here is the one that stays.
		if (inputMode == InputMode.Password) {

			transformationMethod = PasswordTransformationMethod()

		} else {

			transformationMethod = defaultTransformationMethod

		}

		isTextChangedByUserInput = true

	}

	override var maxLinesCount: Int
	get() = maxLinesCountField
	set (value) {

		// Only an actual change reconfigures the widget; inputMode and onOkayAction follow the
		// same rule.
		if (value != maxLinesCountField) {

			maxLinesCountField = value

			updateInputType()

		}

	}

	override var toEllipsize: Boolean = false

	override var toUnderscore: Boolean = false

	override var strikeThrough: Boolean = false
	set (value) {

		field = value

		if (value) {

			// Sets or clears only the strike-through bit and leaves the other paint flags
			// unchanged.
			paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

		} else {

			paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()

		}

	}

	override var hintText: String = ""
	set (value) {

		field = value

		hint = value

	}

	override var status: Status = Status.Editable
	set (value) {

		field = value

		// Selectable and Editable both keep the widget enabled; they differ only in focus() and in
		// auto-focus on attach.
		isEnabled = value != Status.Disabled

	}

	// Starts from colorArgb's initial opaque black, but the initializer does not call
	// setHintTextColor.
	override var hintColorArgb: Int = colorArgb
	set (value) {

		field = value

		setHintTextColor(value)

	}

	override var hintColor: Color
	get() = Color.fromArgb(hintColorArgb)
	set (value) {

		hintColorArgb = Color.toArgb(value.red, value.green, value.blue, value.alpha)

	}

	override var inputMode: InputMode = InputMode.CommonText
	set (value) {

		if (value != field) {

			field = value

			updateInputType()

		}

	}

	override var onOkayAction: OnOkayAction = OnOkayAction.HideKeyboard
	set (value) {

		if (value != field) {

			field = value

			updateInputType()

		}

	}

	override var toFocusByDefault: Boolean = false

	private var focusTask: Task? = null

	override fun onAttachedToWindow() {

		super.onAttachedToWindow()

		// Auto-focus is scheduled only for Editable views, with a delay of 384 ms. The runnable
		// checks status again because it can change during the delay.
		if (toFocusByDefault && status == Status.Editable) {

			var isCanceled = false

			val runnable = Runnable {

				if (!isCanceled && status == Status.Editable) {

					requestFocusAndKeyboard()

				}

			}

			globalHandler.postDelayed(runnable, 384L)

			// Handle for cancelling the delayed focus request
			focusTask = object : Task {

				override fun cancel() {

					// Both the flag and removeCallbacks stop the posted request, whichever one
					// gets there first.
					isCanceled = true

					globalHandler.removeCallbacks(runnable)

				}

			}

		}

	}

	override fun onDetachedFromWindow() {

		// Cancelled before super, so a view that has left the window never requests focus later.
		// Each attach creates a new task.
		focusTask?.cancel()
		focusTask = null

		super.onDetachedFromWindow()

	}

	private var onFocusAction: Action = DoNothingAction

	private var onUnfocusAction: Action = DoNothingAction

	private var onFocusChangedAction: Action1<Boolean>? = null

	override fun setOnFocusAction (action: Action) {

		onFocusAction = action

	}

	override fun setOnUnfocusAction (action: Action) {

		onUnfocusAction = action

	}

	override fun setOnFocusChangedAction (action: Action1<Boolean>) {

		onFocusChangedAction = action

	}

	override fun focus() {

		when (status) {

			// Disabled ignores the call, and Selectable takes focus without opening the keyboard.
			Status.Disabled -> { }
			Status.Selectable -> requestFocus()
			Status.Editable -> requestFocusAndKeyboard()

		}

	}

	override fun unfocus() {

		if (hasFocus()) {

			clearFocus()

		}

	}

	override fun onFocusChanged(

		focused: Boolean,
		direction: Int,
		previouslyFocusedRect: Rect?

	) {

		// The framework updates focus state first. Then the specific focus or unfocus action runs,
		// followed by the general change action.
		super.onFocusChanged(focused, direction, previouslyFocusedRect)

		if (focused) onFocusAction.run() else onUnfocusAction.run()
		onFocusChangedAction?.run(focused)

	}

	override val hasFocus: Boolean get() = hasFocus()

	override fun getIntrinsicMinWidthInPx (containerHeight: Int) : Int {

		// Picks AndroidView's measurement explicitly among the inherited implementations.
		return super<AndroidView>.getIntrinsicMinWidthInPx(containerHeight)

	}

	override fun getIntrinsicMinHeightInPx (containerWidth: Int) : Int {

		return super<AndroidView>.getIntrinsicMinHeightInPx(containerWidth)

	}

	// Placed last so that updateInputType reads an initialized inputMode, onOkayAction and
	// defaultTransformationMethod. Earlier in the class body, these would still be null.
	init {

		updateInputType()

		initListeners()

	}

}
