/*
 * Displays one time range tied to days of the week inside an info card. initSubject inflates the
 * row layout without attaching it to the parent, and onSetState fills the days text and a "from
 * HH:mm to HH:mm" line each time a new state arrives.
 */
package com.lanvovel.mellevo.ui.scard.info.timerangebyday

import android.view.LayoutInflater
import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.TimeRangeByDaysOfWeek
import ic.util.time.ext.asJavaDate
import ic.android.storage.res.strings.getResString
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.util.text.date.formatDate
import java.util.Locale
import kotlinx.android.synthetic.main.scard_info_timerangebyday.view.*

class TimeRangeByDayViewController
() : BaseGenerativeSetStateViewController<TimeRangeByDaysOfWeek>() {

    override fun initSubject(): View =
            LayoutInflater.from(environment.context)
                    .inflate(R.layout.scard_info_timerangebyday, environment.parentView, false)

    override fun onSetState(state: TimeRangeByDaysOfWeek) {
        subject.daysOfWeekTextView.text = state.daysOfWeekString
        // Only the first character of each resource label is lowercased, and times use 24-hour
        // HH:mm in the device locale, so 9:05 shows as 09:05.
        subject.timeRangeTextView.text = "${getResString(R.string.from3).replaceFirstChar { it.lowercaseChar() }} " +
                "${formatDate(state.fromTime.asJavaDate, "HH:mm", Locale.getDefault(), false)} " +
                "${getResString(R.string.to).replaceFirstChar { it.lowercaseChar() }} " +
                formatDate(state.toTime.asJavaDate, "HH:mm", Locale.getDefault(), false)
    }

}
