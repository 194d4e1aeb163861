/*
 * Fixes the environment type of the generative set-state view controller base with transitions to
 * ViewEnvironment.
 */
package ic.android.ui.view.control.gen

import ic.android.ui.view.control.env.ViewEnvironment

abstract class BaseGenerativeSetStateViewControllerWithTrans
	<State, Transition> :


		BaseGenerativeSetStateViewControllerWithTransAndEnv
				<State, Transition, ViewEnvironment>()
