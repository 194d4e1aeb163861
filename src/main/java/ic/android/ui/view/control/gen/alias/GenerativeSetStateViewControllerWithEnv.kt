/*
 * Passes Content as the state type, with Unit as the transition type.
 */
package ic.android.ui.view.control.gen.alias

typealias GenerativeSetStateViewControllerWithEnv<Content, Environment> = GenerativeSetStateViewControllerWithTransAndEnv<Content, Content, Unit, Environment>
