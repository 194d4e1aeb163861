/*
 * A single input edit: one typed character, or a backspace.
 */
package ic.gui.view.input

sealed class InputEvent {
	data class Character (val character: Char) : InputEvent()
	object Backspace : InputEvent()
}
