/*
 * Shorthand for a generative set-state view controller with a ViewEnvironment.
 */
package ic.android.ui.view.control.gen

import ic.android.ui.view.control.env.ViewEnvironment

interface GenerativeSetStateViewController<State> :

		GenerativeSetStateViewControllerWithEnv<State, ViewEnvironment>
