/*
 * Shorthand for a stateful view controller whose environment is a ViewEnvironment.
 */
package ic.android.ui.view.control

import ic.android.ui.view.control.env.ViewEnvironment

interface StatefulViewController<State>:

		StatefulViewControllerWithEnv<State, ViewEnvironment>
