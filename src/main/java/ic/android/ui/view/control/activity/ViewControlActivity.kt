/*
 * Binds the stateless controller activity to a plain AndroidViewScope built from the given context
 * and parent view.
 */
package ic.android.ui.view.control.activity

import android.content.Context
import android.view.ViewGroup

import ic.android.ui.view.scope.AndroidViewScope

abstract class ViewControlActivity : ViewControlActivityWithEnv<AndroidViewScope>() {

	override fun initEnvironment(context: Context, parentView: ViewGroup?): AndroidViewScope {
		return AndroidViewScope(context = context, parentView = parentView)
	}

}
