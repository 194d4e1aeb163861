/*
 * Joins the generic generative stateful controller, with View as its first type argument, to the
 * Android stateful view controller contract.
 */
package ic.android.ui.view.control.gen

import android.view.View

import ic.android.ui.view.control.StatefulViewControllerWithEnv
import ic.design.control.gen.GenerativeStatefulControllerWithEnv

interface GenerativeStatefulViewControllerWithEnv<State, Environment> :
	GenerativeStatefulControllerWithEnv<View, State, Environment>,
	StatefulViewControllerWithEnv<State, Environment>
