/*
 * An editable view stores the new text and fires onInputAction only for user input, while a
 * non-editable one undoes user edits by restoring valueField.
 */
package ic.gui.view.textinput.impl

import ic.gui.view.textinput.AndroidTextInputView
import ic.gui.view.textinput.Status

internal fun AndroidTextInputView.onTextChanged(text: String) {

	if (status == Status.Editable) {

		valueField = text

		if (isTextChangedByUserInput) {
			onInputAction.run(text)
		}
	}
	else {
		if (isTextChangedByUserInput) {
			implementSetText(valueField)
		} else {
			valueField = text
		}
	}
}
