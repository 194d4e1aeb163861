/*
 * Combines the generic generative set-state controller with transitions, specialised to View, with
 * the set-state view controller contract over the same State, Transition and environment.
 */
package ic.android.ui.view.control.gen

import android.view.View
import ic.android.ui.view.control.SetStateViewControllerWithTransAndEnv
import ic.design.control.gen.GenerativeSetStateControllerWithTransAndEnv

interface GenerativeSetStateViewControllerWithTransAndEnv
	<State, Transition, Environment1> :

		GenerativeSetStateControllerWithTransAndEnv
				<View, State, Transition, Environment1>,

		SetStateViewControllerWithTransAndEnv
				<State, Transition, Environment1>
