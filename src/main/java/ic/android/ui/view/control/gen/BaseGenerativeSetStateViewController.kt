/*
 * Fixes the set-state view controller base to the plain AndroidViewScope environment.
 */
package ic.android.ui.view.control.gen

import ic.android.ui.view.scope.AndroidViewScope

abstract class BaseGenerativeSetStateViewController<State> :
	BaseGenerativeSetStateViewControllerWithEnv<State, AndroidViewScope>()
