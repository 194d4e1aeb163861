/*
 * Makes an EditText start an autocomplete job through the given handler each time its value
 * changes, cancelling the previous job first. The handler gets a callback that shows its view as a
 * popup anchored to the text, and a callback that writes a picked option into the text and closes
 * that popup.
 */
package ic.android.ui.view.edittext.autocomplete

import ic.android.ui.popup.PopupCarrier
import ic.android.ui.popup.view.showPopup
import ic.android.ui.view.edittext.EditText
import ic.interfaces.cancelable.Cancelable

fun EditText.setAutoCompletePopupHandler(autoCompletePopupHandler: AutoCompletePopupHandler) {

	var inflateAutoCompletePopupMenuJob: Cancelable? = null

	setOnValueChangedAction("ic.android.ui.view.edittext.setAutoCompleteHandler") { _, new, isChanged ->

		inflateAutoCompletePopupMenuJob?.cancel()
		inflateAutoCompletePopupMenuJob = null

		// When isChanged is false no job is started and the field stays null.
		if (isChanged) inflateAutoCompletePopupMenuJob = startInflateAutoCompletePopupMenu(
			autoCompletePopupHandler = autoCompletePopupHandler,
			text = this,
			value = new,
		)

	}

}

private fun startInflateAutoCompletePopupMenu(
	autoCompletePopupHandler: AutoCompletePopupHandler,
	text: EditText,
	value: String,
): Cancelable? {

	// Assigned once the popup is shown, called when an option is picked
	lateinit var closePopup: () -> Unit

	return autoCompletePopupHandler.inflateAutoCompletePopupMenu(
		value,
		{},
		{ view ->
			text.showPopup(
				PopupCarrier {
					closePopup = this::closePopup
					view
				},
				true
			)
		},
		{ option ->
			text.value = option
			// closePopup is set only when the popup carrier builds its view, so picking an option
			// before then throws an uninitialized lateinit error.
			closePopup()
		}
	)

}
