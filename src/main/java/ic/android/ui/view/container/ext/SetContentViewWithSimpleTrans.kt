/*
 * Lets callers choose the external transition as a SimpleTransition instead of an Android
 * transition. Each overload maps None, LeftToRight and RightToLeft to the matching
 * SimpleAndroidViewTransition, using the Default variant for both directions, then forwards to a
 * ContainerView setter. The when expressions have no else branch, so a new SimpleTransition case
 * fails to compile here until it is mapped.
 */
package ic.android.ui.view.container.ext

import android.view.View

import ic.android.ui.view.container.ContainerView
import ic.android.ui.view.scope.AndroidViewScope
import ic.android.ui.view.trans.SimpleAndroidViewTransition
import ic.design.control.gen.GenerativeSetStateControllerWithTransAndEnv
import ic.design.control.gen.GenerativeStatefulControllerWithEnv
import ic.gui.trans.SimpleTransition

/**
 * Forwards to setSetStateContentView, so the container's scope is the environment and passing the
 * current controller only updates its state.
 */
fun <State> ContainerView.setContentView(
	viewController: GenerativeSetStateControllerWithTransAndEnv<View, State, Unit, AndroidViewScope>,
	state: State,
	externalTransition : SimpleTransition
) {
	setSetStateContentView(
		viewController = viewController,
		state = state,
		externalTransition = when (externalTransition) {

			SimpleTransition.None -> SimpleAndroidViewTransition.None

			SimpleTransition.LeftToRight -> SimpleAndroidViewTransition.LeftToRight.Default

			SimpleTransition.RightToLeft -> SimpleAndroidViewTransition.RightToLeft.Default

		}
	)
}

/**
 * Null closes the content, and the mapped transition then animates the close.
 */
fun ContainerView.setContentView(
	viewController: GenerativeStatefulControllerWithEnv<View, Unit, AndroidViewScope>?,
	externalTransition : SimpleTransition
) {
	setContentView(
		viewController = viewController,
		externalTransition = when (externalTransition) {

			SimpleTransition.None -> SimpleAndroidViewTransition.None

			SimpleTransition.LeftToRight -> SimpleAndroidViewTransition.LeftToRight.Default

			SimpleTransition.RightToLeft -> SimpleAndroidViewTransition.RightToLeft.Default

		}
	)
}

/**
 * Set-state controller with a caller-given environment; Unit is passed as the internal transition.
 */
fun <State, Environment> ContainerView.setContentView(
	viewController: GenerativeSetStateControllerWithTransAndEnv<View, State, Unit, Environment>,
	state: State,
	environment: Environment,
	externalTransition : SimpleTransition
) {
	setContentView(
		viewController = viewController,
		state = state,
		internalTransition = Unit,
		environment = environment,
		externalTransition = when (externalTransition) {

			SimpleTransition.None -> SimpleAndroidViewTransition.None

			SimpleTransition.LeftToRight -> SimpleAndroidViewTransition.LeftToRight.Default

			SimpleTransition.RightToLeft -> SimpleAndroidViewTransition.RightToLeft.Default

		}
	)
}
