/*
 * Joins the generic set-state controller, specialised to View output, with the stateful view
 * controller contract over the same State and environment.
 */
package ic.android.ui.view.control

import android.view.View
import ic.design.control.SetStateControllerWithTransAndEnv

interface SetStateViewControllerWithTransAndEnv<State, Transition, Environment1>:

		SetStateControllerWithTransAndEnv<View, State, Transition, Environment1>,

		StatefulViewControllerWithEnv<State, Environment1>
