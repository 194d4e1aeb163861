/*
 * Wraps EditText so each text change, whether typed or assigned to value, passes a repeated filter
 * and a lock check before callbacks are told. A TextWatcher feeds onValueChanged, which compares
 * against oldValue and rewrites altered text via implementSetText while isOnValueChangedRecursion
 * mutes the watcher.
 */
package ic.android.ui.view.textinput

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText

import ic.android.storage.assets.getFontFromAssetsOrNull
import ic.base.R

/**Properties set, defined in XML:
 * - textFont (String)
 * */
open class TextInputView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : EditText(context, attrs, defStyleAttr) {

	/**
	 * While true, touches are dropped and typed edits are reverted, yet assigning value still
	 * changes the text.
	 */
	var isLocked = false
	private var isOnValueChangedRecursion = false

	/**
	 * Last accepted text, first taken from what the superclass constructor set.
	 */
	private var oldValue = text.toString()

	init {
		setTextIsSelectable(true)
		addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(editable: Editable) = Unit
			override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) = Unit
			override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
				onValueChanged(text.toString())
			}
		})
		if (attrs != null) {
			val arr = context.obtainStyledAttributes(attrs, R.styleable.TextInputView)
			arr.getString(R.styleable.TextInputView_textFont).let { fontName ->
				if (fontName != null) setTypeface(getFontFromAssetsOrNull(fontName))
			}
			arr.recycle()
		}
	}

	private var textFilter: (String, String) -> String = { oldValue, newValue -> newValue }
	fun setTextFilter(textFilter: (String, String) -> String) {
		this.textFilter = textFilter
		val currentValue = text.toString()
		// Reassigning through value rewrites text the new filter would alter, e.g. an uppercasing
		// filter turns "ab" into "AB" and notifies with a false user flag.
		if (filterValue(currentValue, currentValue) != currentValue) value = currentValue
	}

	private var onValueChangedAction: ((String, String, Boolean) -> Unit)? = null

	fun setOnValueChangedAction(
			toCallAtOnce: Boolean = false,
			onValueChanged: (oldValue: String, newValue: String, isValueChangedByUserInteraction: Boolean) -> Unit
	) {
		onValueChangedAction = onValueChanged
		// Only one such action is kept; the immediate call passes the current text as both old and
		// new.
		if (toCallAtOnce) onValueChanged(text.toString(), text.toString(), false)
	}

	private val onValueChangedActions = HashSet<(String, String, Boolean) -> Unit>()

	private val onValueChangedActionsByKey = HashMap<String, (String, String, Boolean) -> Unit>()

	fun setOnValueChangedAction(
			key: String,
			valueChangedAction: (String, String, Boolean) -> Unit
	) {
		// Registering again under the same key replaces the earlier action.
		onValueChangedActionsByKey[key] = valueChangedAction
	}

	/** Set to false while a value is set from code, so that callbacks get the right 'isValueChangedByUserInteraction' */
	private var isValueChangedByUserInteraction = true

	private fun invokeOnValueChangedActions (oldValue: String, newValue: String) {
		// Reads the flag and resets it to true first, so a false set by value covers exactly one
		// notification.
		isValueChangedByUserInteraction.also { r -> isValueChangedByUserInteraction = true }.let { isValueChangedByUserInteraction ->
			onValueChangedAction?.invoke(oldValue, newValue, isValueChangedByUserInteraction)
			onValueChangedActions.forEach { f -> f(oldValue, newValue, isValueChangedByUserInteraction) }
			onValueChangedActionsByKey.values.forEach { f -> f(oldValue, newValue, isValueChangedByUserInteraction) }
		}
	}

	/** Applies the text filter until the value stops changing
	 * */
	private fun filterValue(oldValue: String, newValue: String): String {
		var filteredNewValue = newValue
		// The filter must settle on a value it returns unchanged, or this never ends; a filter
		// trimming one trailing space per call takes "a  " to "a " to "a".
		while (true) {
			val f = textFilter(oldValue, filteredNewValue)
			if (f == filteredNewValue) break
			else filteredNewValue = f
		}
		return filteredNewValue
	}

	private fun implementSetText (oldValue: String, newValue: String) {
		// The cursor moves on by the growth, then is clamped to 0..length: cursor 2 in "ab"
		// becoming "abcd" goes to 4, and cursor 4 with "abcd" shrinking to "ab" clamps to 2.
		val oldSelectionEnd = selectionEnd.let {
			if (newValue.length > oldValue.length) it + (newValue.length - oldValue.length) else it
		}
		val newValueLength = newValue.length
		val newSelectionEnd = when {
			oldSelectionEnd < 0 -> 0
			oldSelectionEnd > newValueLength -> newValueLength
			else -> oldSelectionEnd
		}
		// Makes the watcher's callback for this setText return early, so the rewrite is not
		// filtered or reported twice.
		isOnValueChangedRecursion = true
		setText(newValue)
		isOnValueChangedRecursion = false
		setSelection(newSelectionEnd, newSelectionEnd)
	}

	private fun onValueChanged (newValue: String) {

		// This also ends the echo of the lock branch's setText, whose text equals oldValue.
		if (isOnValueChangedRecursion || newValue == oldValue) return

		val oldValue = oldValue

		if (isLocked) {
			setText(oldValue)
			setSelection(oldValue.length, oldValue.length)
			return
		}

		val filteredNewValue = filterValue(oldValue,newValue)

		if (filteredNewValue != newValue) {
			implementSetText(oldValue, filteredNewValue)
		}

		this.oldValue = filteredNewValue
		requestLayout()
		invokeOnValueChangedActions(oldValue, filteredNewValue)

	}

	open var value: String
		get() = text.toString()
		set(value) {
			isValueChangedByUserInteraction = false
			oldValue = text.toString()
			val filteredNewValue = filterValue(oldValue, value)
			val oldValue = oldValue
			// Callbacks still run when nothing changes, with equal old and new values.
			if (filteredNewValue != oldValue) {
				implementSetText(oldValue, filteredNewValue)
			}
			this.oldValue = filteredNewValue
			invokeOnValueChangedActions(oldValue, filteredNewValue)
		}

	override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
		// Returning false while locked keeps touches from reaching the field.
		return if (isLocked) false else super.dispatchTouchEvent(ev)
	}

}
