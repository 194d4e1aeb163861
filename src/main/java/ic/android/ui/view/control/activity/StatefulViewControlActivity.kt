/*
 * Binds the stateful controller activity to a plain AndroidViewScope environment.
 */
package ic.android.ui.view.control.activity

import android.content.Context
import android.view.ViewGroup

import ic.android.ui.view.scope.AndroidViewScope

abstract class StatefulViewControlActivity<State : Any?> : StatefulViewControlActivityWithEnv<State, AndroidViewScope>() {

	/**
	 * Builds the scope from the given context and optional parent view.
	 */
	override fun initEnvironment(context: Context, parentView: ViewGroup?): AndroidViewScope {
		return AndroidViewScope(context = context, parentView = parentView)
	}

}
