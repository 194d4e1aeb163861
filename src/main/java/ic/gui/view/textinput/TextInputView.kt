/*
 * Contract for editable text views. It adds padding, hint text and color, status, a length limit
 * and an input callback to TextView and AbstractInputView.
 */
package ic.gui.view.textinput

import ic.graphics.color.Color
import ic.gui.view.input.AbstractInputView
import ic.gui.view.text.TextView
import ic.ifaces.action.action1.Action1

interface TextInputView: TextView, AbstractInputView {

	override var heightDp: Float
	var paddingDp: Float

	var hintText: String

	var status: Status

	var hintColor: Color

	var hintColorArgb: Int

	var maxLength: Int

	var onInputAction: Action1<String>

}
