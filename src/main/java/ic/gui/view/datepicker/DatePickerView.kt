/*
 * Declares a simple view holding a nullable Time, with a calendar or spinners style and a
 * value-change callback.
 */
package ic.gui.view.datepicker

import ic.gui.view.simple.SimpleView
import ic.ifaces.action.action1.Action1
import ic.util.time.Time

interface DatePickerView : SimpleView {


	sealed class Style {
		object Calendar : Style()
		object Spinners : Style()
	}


	var value : Time?
	fun setOnValueChangedAction (action: Action1<in Time>)


}
