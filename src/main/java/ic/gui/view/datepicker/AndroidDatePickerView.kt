/*
 * Wraps an Android DatePicker, themed by Style, and exposes its date as a nullable Time. When code
 * writes value, the picker moves through updateDate while isChangedByUserInput is cleared, so the
 * change listener ignores that write. A user edit builds a new Time, stores it in value and passes
 * it to onValueChangedAction. Writing null stores null and leaves the picker where it is.
 */
package ic.gui.view.datepicker

import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.DatePicker

import ic.base.R
import ic.gui.align.center
import ic.gui.view.AndroidView
import ic.ifaces.action.Action
import ic.ifaces.action.action1.Action1
import ic.ifaces.action.action1.donothing.DoNothingAction1
import ic.ifaces.action.donothing.DoNothingAction
import ic.system.funs.getCurrentEpochTimeMs
import ic.util.time.Time
import ic.util.time.ext.dayOfMonth
import ic.util.time.ext.hourOfDay
import ic.util.time.ext.millisecond
import ic.util.time.ext.minute
import ic.util.time.ext.month
import ic.util.time.ext.second
import ic.util.time.ext.year
import ic.util.time.impl.calendarValuesToEpochMs

internal class AndroidDatePickerView (
	context : Context,
	style : DatePickerView.Style?
) :

	DatePicker(ContextThemeWrapper(context, when (style) {
		/**
		 * The theme is applied by wrapping the context before the picker is built, and null
		 * selects the default theme.
		 */
		null -> R.style.DatePickerDefault
		DatePickerView.Style.Spinners -> R.style.DatePickerSpinners
		DatePickerView.Style.Calendar -> R.style.DatePickerCalendar
	})) ,
	AndroidView ,
	DatePickerView

{


	init { when (style) {
		null -> {}
		// Spinners style also hides the calendar view that would otherwise appear beside the
		// spinners.
		DatePickerView.Style.Spinners -> calendarViewShown = false
		DatePickerView.Style.Calendar -> {}
	}}




	override var value : Time? = null
		set(value) { if (value != field) {
			field = value
			value ?: return
			value.run {
				// When the listener assigns value, the picker already shows that date, so this
				// returns before calling updateDate. A Time missing any date field throws here.
				val donothing = this@AndroidDatePickerView.year == year!! && this@AndroidDatePickerView.month == month!! && this@AndroidDatePickerView.dayOfMonth == dayOfMonth!!
				if (donothing) return
			}
			// The flag is cleared around updateDate so the listener skips this write instead of
			// echoing it to onValueChangedAction.
			isChangedByUserInput = false
			value.run { updateDate(year!!, month!!, dayOfMonth!!) }
			isChangedByUserInput = true
		}}


	// Read by the change listener and false only during a programmatic update.
	private var isChangedByUserInput = true


	override fun setOnValueChangedAction (action: Action1<in Time>) {
		onValueChangedAction = action
	}




	init {
		// The picker opens on the current date, and t also supplies the time-of-day fields for
		// every later user pick.
		val t = Time(getCurrentEpochTimeMs())
		init(t.year!!, t.month!!, t.dayOfMonth!!) { _, pickerYear, pickerMonth, pickerDay ->
			if (isChangedByUserInput) {
				// The new Time combines the picked year, month and day with the hour, minute,
				// second and millisecond from when the view was built.
				value = t.run {
					Time(calendarValuesToEpochMs(
						pickerYear,
						pickerMonth,
						pickerDay,
						hourOfDay,
						minute,
						second,
						millisecond
					))
				}
				onValueChangedAction.run(value!!)
			}
		}
	}


	// Stays a no-op until setOnValueChangedAction replaces it, and the listener reads it only
	// after construction.
	private var onValueChangedAction = DoNothingAction1 as Action1<in Time>



	private var onUpdateAction = DoNothingAction as Action

	override fun setUpdateAction (action: Action) {
		onUpdateAction = action
	}

	override fun callUpdateAction () = onUpdateAction.run()


	override var widthDp = 0.0f
	override var heightDp = 0.0f
	override var weight = 1.0f
	override var horizontalAlign = center
	override var verticalAlign = center

	override fun getIntrinsicMinWidthInPx (containerHeight: Int) = super<AndroidView>.getIntrinsicMinWidthInPx(containerHeight)
	override fun getIntrinsicMinHeightInPx (containerWidth: Int) = super<AndroidView>.getIntrinsicMinHeightInPx(containerWidth)


}
