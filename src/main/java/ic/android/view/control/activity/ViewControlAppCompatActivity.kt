/*
 * Stateless variant whose environment is a plain AndroidViewScope built from this activity and its
 * container view.
 */
package ic.android.view.control.activity

import android.content.Context
import android.view.ViewGroup
import ic.android.ui.view.scope.AndroidViewScope

abstract class ViewControlAppCompatActivity :
	ViewControlAppCompatActivityWithEnv<AndroidViewScope>() {

	override fun initEnvironment(
		context: Context,
		parentView: ViewGroup?
	) = AndroidViewScope(
		context = context,
		parentView = parentView
	)

}
