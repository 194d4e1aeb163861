/*
 * Connects the platform text field's callbacks to this view, so that edits and the keyboard's
 * confirm key reach the view's own handlers.
 */
package ic.gui.view.textinput.impl

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo

import ic.android.ui.activity.ext.keyboard.hideKeyboard
import ic.gui.view.textinput.AndroidTextInputView
import ic.gui.view.textinput.OnOkayAction

/**
 * Every text change goes through onTextChanged; the keyboard's Done or Send key runs onOkayAction,
 * and for HideKeyboard hides the keyboard.
 */
internal fun AndroidTextInputView.initListeners() {

	addTextChangedListener(object : TextWatcher {
		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
		override fun afterTextChanged(s: Editable?) {
			// This runs once per finished edit and passes the full current text. A null Editable
			// is passed on as an empty string.
			this@initListeners.onTextChanged(s?.toString() ?: "")
		}
	})

	setOnEditorActionListener { _, actionId, _ ->
		when (actionId) {
			EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_SEND -> {
				// The property is read once, so the same object is both checked and run, and the
				// smart cast to HideKeyboard holds.
				val onOkayAction = onOkayAction
				// The keyboard is hidden before onOkay runs. This is skipped when the context is
				// not an Activity.
				if (onOkayAction is OnOkayAction.HideKeyboard) (context as? Activity)?.hideKeyboard()
				onOkayAction.onOkay()
				// Returning true marks the key as handled. Any other action returns false, so the
				// system's default handling goes on.
				true
			}
			else -> false
		}
	}

}
