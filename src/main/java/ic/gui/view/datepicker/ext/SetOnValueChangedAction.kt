/*
 * Adapts a plain Kotlin lambda into an Action1 for the date picker's value-changed callback.
 */
package ic.gui.view.datepicker.ext

import ic.gui.view.datepicker.DatePickerView
import ic.ifaces.action.action1.Action1
import ic.util.time.Time

fun DatePickerView.setOnValueChangedAction (onValueChanged: (Time) -> Unit) {
	setOnValueChangedAction(Action1(onValueChanged))
}
