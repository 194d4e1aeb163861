package ic.android.ui.view.control.env

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import ic.android.ui.activity.BaseActivity
import ic.android.ui.activity.ext.isKeyboardShown

interface ViewEnvironment {

	val context: Context

	val containerView: ViewGroup

	/**
	 * Throws ClassCastException if context is not an Activity. Activities other than BaseActivity
	 * always report false.
	 */
	fun isKeyboardShown() = (context as Activity).let { context ->
		if (context is BaseActivity) {
			context.isKeyboardShown
		} else {
			false
		}
	}


}
