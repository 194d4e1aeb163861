/*
 * Shorthand for the set-state view controller alias, with AndroidViewScope as its environment.
 */
package ic.android.ui.view.control.gen.alias

import ic.android.ui.view.scope.AndroidViewScope

typealias GenerativeSetStateViewController<Content> = GenerativeSetStateViewControllerWithEnv<Content, AndroidViewScope>
