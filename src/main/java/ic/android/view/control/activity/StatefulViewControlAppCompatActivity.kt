/*
 * Fixes the environment to a plain AndroidViewScope built from the activity and its container
 * view, leaving state handling to subclasses.
 */
package ic.android.view.control.activity

import android.content.Context
import android.view.ViewGroup
import ic.android.ui.view.scope.AndroidViewScope

abstract class StatefulViewControlAppCompatActivity<State : Any> :
	StatefulViewControlAppCompatActivityWithEnv<State, AndroidViewScope>() {

	override fun initEnvironment(
		context: Context,
		parentView: ViewGroup?
	) = AndroidViewScope(
		context = context,
		parentView = parentView
	)

}
