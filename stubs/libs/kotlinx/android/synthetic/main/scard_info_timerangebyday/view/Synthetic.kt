/*
 * Stand-in of the Kotlin Android Extensions synthetic view properties of layout scard_info_timerangebyday (no Kotlin 2
 * compiler generates them): each property finds its view by id under the receiver.
 */
package kotlinx.android.synthetic.main.scard_info_timerangebyday.view

import android.view.View

import com.lanvovel.mellevo.R

val View.daysOfWeekTextView: ic.android.ui.view.text.TextView get() = findViewById(R.id.daysOfWeekTextView)

val View.timeRangeTextView: ic.android.ui.view.text.TextView get() = findViewById(R.id.timeRangeTextView)
