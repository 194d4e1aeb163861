/*
 * Specializes the stateful controller with environment so it produces Android Views.
 */
package ic.android.ui.view.control

import android.view.View

import ic.design.control.StatefulControllerWithEnv

interface StatefulViewControllerWithEnv <State, Environment>
	: StatefulControllerWithEnv<View, State, Environment>
