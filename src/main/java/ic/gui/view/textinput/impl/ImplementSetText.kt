/*
 * Replaces the shown text from code, keeping the caret in range and not reporting the change as
 * user input.
 */
package ic.gui.view.textinput.impl

import ic.gui.view.textinput.AndroidTextInputView

internal fun AndroidTextInputView.implementSetText(value: String) {

	val oldValue = valueField
	var newSelection = selectionEnd

	// When the text grows, the caret moves forward by the added length, e.g. caret 2 with "ab"
	// becoming "abcd" gives 4; shrinking leaves it for the clamp below.
	if (value.length > oldValue.length) {
		newSelection += value.length - oldValue.length
	}

	val length = value.length

	newSelection = when {
		newSelection < 0 -> 0
		newSelection > length -> length
		else -> newSelection
	}

	// onTextChanged reads this flag, so a change it sees during setText does not fire
	// onInputAction.
	isTextChangedByUserInput = false
	setText(value)
	isTextChangedByUserInput = true
	setSelection(newSelection, newSelection)
	requestLayout()
}
