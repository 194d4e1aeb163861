/*
 * Same View helpers as the ViewEnvironment-only base, but the environment type stays a parameter
 * bounded by ViewEnvironment. Subclasses can therefore use a richer environment such as one with
 * scroll.
 */
package ic.android.ui.view.control.gen

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ic.android.ui.view.control.env.ViewEnvironment
import ic.design.control.gen.BaseGenerativeStatefulControllerWithEnv

abstract class BaseGenerativeStatefulViewControllerWithEnv
	<State, Environment1: ViewEnvironment> :

		BaseGenerativeStatefulControllerWithEnv
				<View, State, Environment1>()
{

	protected val context: Context
		get() = environment.context

	protected val parentView: ViewGroup?
		get() = environment.containerView

	protected val activity: Activity
		get() = environment.let { env ->
			env.context as Activity
		}


	// Inflates with the container as parent for layout params without attaching; a null container
	// drops those params.
	protected fun inflateView(
		layoutResId: Int
	): View = environment.let { env ->
		LayoutInflater
				.from(env.context)
				.inflate(
						layoutResId,
						env.containerView,
						/*attachToRoot =*/ false
				)
	}


}
