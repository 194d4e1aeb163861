/*
 * Shows a days-of-week label and one time range line. The line is built from the localized "from"
 * and "to" words and two times formatted as HH:mm in the current locale.
 */
package com.lanvovel.mellevo.ui.wallet.scard.info.timerangebyday

import android.view.LayoutInflater
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.TimeRangeByDaysOfWeek

import ic.android.storage.res.getResString
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.util.locale.getCurrentLocale
import ic.util.text.time.formatTime

class TimeRangeByDayViewController : BaseGenerativeSetStateViewController<TimeRangeByDaysOfWeek>() {

    override fun initSubject() = LayoutInflater.from(environment.context).inflate(
        R.layout.scard_info_timerangebyday,
        environment.parentView,
        false
    )

    private val daysOfWeekTextView get() = subject.findViewById<TextView>(R.id.daysOfWeekTextView)
    private val timeRangeTextView get() = subject.findViewById<TextView>(R.id.timeRangeTextView)

    override fun onSetState(state: TimeRangeByDaysOfWeek) {
        daysOfWeekTextView.text = state.daysOfWeekString
        // Only the first character of the resource text is lowercased; the rest is kept as
        // written.
        val from = getResString(R.string.from3).replaceFirstChar { it.lowercaseChar() }
        // HH:mm gives a 24-hour, zero-padded time, so 9:05 in the evening shows as 21:05.
        val fromTimeText = state.fromTime.formatTime("HH:mm", getCurrentLocale(), false)
        val to = getResString(R.string.to).replaceFirstChar { it.lowercaseChar() }
        timeRangeTextView.text =
            "$from $fromTimeText " +
            "$to ${state.toTime.formatTime("HH:mm", getCurrentLocale(), false)}"
    }
}
