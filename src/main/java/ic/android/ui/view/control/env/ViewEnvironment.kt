package ic.android.ui.view.control.env

import android.app.Activity
import ic.android.gui.AndroidGuiContext
import ic.android.ui.activity.BaseActivity

interface ViewEnvironment: AndroidGuiContext {

	/**
	 * Throws ClassCastException if context is not an Activity. Activities other than BaseActivity
	 * always report false.
	 */
	fun isKeyboardShown() = (context as Activity).let { context ->
		if (context is BaseActivity) {
			context.isKeyboardShown()
		} else {
			false
		}
	}


}
