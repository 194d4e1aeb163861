/*
 * Generative stateful view controller with a plain ViewEnvironment that also satisfies
 * StatefulViewController.
 */
package ic.android.ui.view.control.gen

import ic.android.ui.view.control.StatefulViewController
import ic.android.ui.view.control.env.ViewEnvironment

interface GenerativeStatefulViewController<State> :

		GenerativeStatefulViewControllerWithEnv<State, ViewEnvironment>,

		StatefulViewController<State>
