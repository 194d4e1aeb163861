/*
 * An EditText that reports text changes to listeners, with the old value, the new value and
 * whether the user made the change. A TextWatcher sends every edit through onValueChanged. That
 * method compares the edit with the last accepted value, rolls it back while locked, and otherwise
 * applies an optional filter before notifying listeners. Assigning value marks the next change as
 * programmatic. An optional textFont attribute loads a typeface from assets.
 */
package ic.android.ui.view.edittext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

import ic.android.storage.assets.getFontFromAssetsOrNull
import ic.base.R

class EditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
	android.widget.EditText(context, attrs, defStyleAttr)
{

	private val onValueChangedActions = HashSet<(oldValue: String, newValue: String, valueChangedByUser: Boolean) -> Unit>()
	private val onValueChangedActionsByKey = HashMap<String, (oldValue: String, newValue: String, valueChangedByUser: Boolean) -> Unit>()
	/**
	 * Last accepted value; each change is measured against it.
	 */
	private var oldValue: String

	init {
		setTextIsSelectable(true)
		oldValue = text.toString()
		addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable) { onValueChanged(s.toString()) }
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
		})
		attrs?.let { attributeSet ->
			context.obtainStyledAttributes(attributeSet, R.styleable.TextInputView).apply {
				getString(R.styleable.TextInputView_textFont)?.let { typeface = getFontFromAssetsOrNull(it) }
				// TypedArray must be recycled once its attributes are read.
				recycle()
			}
		}
	}

	var isLocked: Boolean = false
	private var textFilter: ((oldValue: String, newValue: String) -> String)? = null

	fun setTextFilter(textFilter: (oldValue: String, newValue: String) -> String) {
		this.textFilter = textFilter
		// Starts a change pass on the current text; it does nothing but clear the programmatic
		// mark when the text still equals oldValue.
		onValueChanged(text.toString())
	}

	var value: String
		get() = text.toString()
		set(assignedValue) {
			// Must be set before setText, because setText fires afterTextChanged synchronously and
			// the pass reads this flag there.
			valueChangedProgrammatically = true
			setText(assignedValue)
		}

	private var valueChangedProgrammatically = false
	private var onValueChangedAction: ((oldValue: String, newValue: String, valueChangedByUser: Boolean) -> Unit)? = null

	fun setOnValueChangedAction(
		toCallAtOnce: Boolean = false,
		valueChangedAction: (oldValue: String, newValue: String, valueChangedByUser: Boolean) -> Unit
	) {
		onValueChangedAction = valueChangedAction
		// Old and new are both the current value, and the call counts as not made by the user.
		if (toCallAtOnce) valueChangedAction(value, value, false)
	}

	fun setOnValueChangedAction(key: String, valueChangedAction: (oldValue: String, newValue: String, valueChangedByUser: Boolean) -> Unit) {
		onValueChangedActionsByKey[key] = valueChangedAction
	}

	/**
	 * Listeners run in a fixed order: the single action, then the set, then the keyed actions.
	 */
	private fun invokeValueChangedActions(oldValue: String, newValue: String, valueChangedByUser: Boolean) {
		onValueChangedAction?.invoke(oldValue, newValue, valueChangedByUser)
		onValueChangedActions.forEach { action -> action(oldValue, newValue, valueChangedByUser) }
		onValueChangedActionsByKey.values.forEach { action -> action(oldValue, newValue, valueChangedByUser) }
	}

	private fun onValueChanged(newValue: String) {
		if (newValue != oldValue) {
			if (isLocked) {
				// Locked: roll the text back to the last accepted value
				if (newValue != oldValue) {
					// setText re-enters onValueChanged, but the text now equals oldValue, so no
					// listener runs.
					setText(oldValue)
					setSelection(oldValue.length, oldValue.length)
				}
			} else {
				val oldValue = this.oldValue
				// Set before filtering, so the re-entered pass from setText compares against the
				// unfiltered text.
				this.oldValue = newValue
				val filter = textFilter
				if (filter == null) invokeValueChangedActions(oldValue, newValue, !valueChangedProgrammatically)
				else {
					val filteredValue = filter(oldValue, newValue)
					if (filteredValue == newValue) invokeValueChangedActions(oldValue, newValue, !valueChangedProgrammatically)
					else {
						// Shift the cursor by the length change and keep it inside the filtered text
						val filteredSelectionEnd = selectionEnd + (filteredValue.length - newValue.length)
						val filteredTextLength = filteredValue.length
						val selection = when {
							filteredSelectionEnd < 0 -> 0
							filteredSelectionEnd > filteredTextLength -> filteredTextLength
							else -> filteredSelectionEnd
						}
						// Re-enters with the filtered text. For example, typing "ab1" with a
						// filter that drops digits makes listeners get ("ab1", "ab").
						setText(filteredValue)
						// Moves the cursor only if the re-entered pass left the filtered text in
						// place.
						if (text.toString() == filteredValue) setSelection(selection, selection)
					}
				}
			}
		}
		// Cleared after every pass, even when nothing changed, so the mark covers one change only.
		valueChangedProgrammatically = false
	}

}
