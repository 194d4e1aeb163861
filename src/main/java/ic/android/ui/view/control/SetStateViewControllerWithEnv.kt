/*
 * Shorthand for a set-state view controller whose Transition type is Unit.
 */
package ic.android.ui.view.control

interface SetStateViewControllerWithEnv<State, Environment1>:

		SetStateViewControllerWithTransAndEnv<State, Unit, Environment1>
