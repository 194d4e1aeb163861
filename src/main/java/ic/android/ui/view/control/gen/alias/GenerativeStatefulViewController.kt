package ic.android.ui.view.control.gen.alias

import ic.android.ui.view.scope.AndroidViewScope

/**
 * Shorthand for the stateful view controller alias, with AndroidViewScope as its environment.
 */
typealias GenerativeStatefulViewController<State> = GenerativeStatefulViewControllerWithEnv<State, AndroidViewScope>
