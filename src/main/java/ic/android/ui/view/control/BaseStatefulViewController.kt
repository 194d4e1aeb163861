/*
 * Fixes the environment type of the stateful controller base to ViewEnvironment and exposes that
 * environment's context directly as context.
 */
package ic.android.ui.view.control

import android.content.Context
import ic.android.ui.view.control.env.ViewEnvironment

abstract class BaseStatefulViewController<State>:

		BaseStatefulViewControllerWithEnv<State, ViewEnvironment>(),

		StatefulViewController<State>
{

	val context: Context
		get() = environment.context


}
