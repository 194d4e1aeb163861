/*
 * Maps onOkayAction to an Android IME action constant, and for HideKeyboard the result depends on
 * whether maxLinesCount is exactly 1.
 */
package ic.gui.view.textinput.impl

import android.view.inputmethod.EditorInfo
import ic.gui.view.textinput.AndroidTextInputView
import ic.gui.view.textinput.OnOkayAction

internal fun AndroidTextInputView.generateAndroidImeOptions(): Int {

	return when (onOkayAction) {

		is OnOkayAction.HideKeyboard ->
			if (maxLinesCount == 1)
				// Only a single-line input gets DONE here, and any other maxLinesCount gets NONE.
				EditorInfo.IME_ACTION_DONE
			else
				EditorInfo.IME_ACTION_NONE
		is OnOkayAction.Done -> EditorInfo.IME_ACTION_DONE
		is OnOkayAction.Send -> EditorInfo.IME_ACTION_SEND
	}
}
