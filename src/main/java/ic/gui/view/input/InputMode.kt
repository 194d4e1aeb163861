/*
 * Closed set of input kinds that a view can be put in.
 */
package ic.gui.view.input

sealed class InputMode {

	object CommonText : InputMode()
	object PhoneNumber : InputMode()
	object Password : InputMode()
	object Integer : InputMode()
	object Decimal : InputMode()

}
