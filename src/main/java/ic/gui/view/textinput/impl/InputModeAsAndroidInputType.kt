/*
 * Translates each InputMode into the Android InputType bit set used by the text field.
 */
package ic.gui.view.textinput.impl

import android.text.InputType
import ic.gui.view.input.InputMode

internal val InputMode.asAndroidInputType: Int get() = when (this) {
	InputMode.CommonText -> InputType.TYPE_CLASS_TEXT
	// Variation and flag bits only refine a class, so they are OR-ed with TYPE_CLASS_TEXT or
	// TYPE_CLASS_NUMBER.
	InputMode.Password -> InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
	InputMode.Integer -> InputType.TYPE_CLASS_NUMBER
	InputMode.Decimal -> InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
	InputMode.PhoneNumber -> InputType.TYPE_CLASS_PHONE
}
