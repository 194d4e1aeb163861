/*
 * Builds a date picker that shows the value getValue returns each time its update action runs, and
 * passes the user's edits to onValueChanged. Width and height default to negative infinity, while
 * the columns here default to positive infinity.
 */
package ic.gui.scope.ext.views.datepicker

import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.datepicker.DatePickerView
import ic.ifaces.action.Action
import ic.ifaces.action.action1.Action1
import ic.util.time.Time

fun ViewScope.DatePicker(
	width: Float = Float.NEGATIVE_INFINITY,
	height: Float = Float.NEGATIVE_INFINITY,
	horizontalAlign: Float = center,
	verticalAlign: Float = center,
	style: DatePickerView.Style? = null,
	getValue: () -> Time,
	onValueChanged: (Time) -> Unit

): DatePickerView {

	val view = createDatePickerView(style)
	view.widthDp = width
	view.heightDp = height
	view.horizontalAlign = horizontalAlign
	view.verticalAlign = verticalAlign
	view.setOnValueChangedAction(Action1(onValueChanged))
	view.setUpdateAction(object : Action {
		override fun run() {
			view.value = getValue()
		}
	})

	return view

}
