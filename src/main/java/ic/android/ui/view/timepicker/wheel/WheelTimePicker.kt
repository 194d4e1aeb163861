package ic.android.ui.view.timepicker.wheel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import ic.android.ui.view.group.ext.inflateChild
import ic.base.R
import ic.system.funs.getCurrentEpochTimeMs
import ic.util.time.Time
import ic.util.time.ext.dayOfMonth
import ic.util.time.ext.millisecond
import ic.util.time.ext.month
import ic.util.time.ext.second
import ic.util.time.ext.year
import ic.util.time.impl.calendarValuesToEpochMs

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class WheelTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var textSizePx = 0
        set(value) {
            field = value
            updateTextSize()
        }

    var hourList = ArrayList<String>()
    var minList  = ArrayList<String>()
    var secList  = ArrayList<String>()

    private val hourLoopView : LoopView
    private val minLoopView  : LoopView

    private var hourPos = 0
    private var minPos = 0

    /**
     * Only hour and minute come from the wheels. The date, second and millisecond are taken from
     * the clock each time this is read.
     */
    val value: Time get() {

        // Results are unused
        hourPos.toString()
        format2LenStr(minPos)

        return Time(
            epochMs = getCurrentEpochTimeMs().run {

                val time = Time(this)

                calendarValuesToEpochMs(
                    year = time.year,
                    month = time.month,
                    dayOfMonth = time.dayOfMonth,

                    hourOfDay = hourPos,
                    minute = minPos,

                    second = time.second,
                    millisecond = time.millisecond
                )

            }

        )

    }

    fun setValue(value: Time) {

        val calendar = Calendar.getInstance(Locale.getDefault())
        // A value equal to Time(-1L) leaves the stored positions and the wheels unchanged.
        if (value != Time(-1L)) {

            calendar.timeInMillis = value.millis

            // The calendar uses the default time zone. HOUR_OF_DAY is 0..23 and MINUTE is 0..59,
            // which are also the wheel indices.
            hourPos = calendar.get(Calendar.HOUR_OF_DAY)
            minPos = calendar.get(Calendar.MINUTE)

            hourLoopView.initPosition = hourPos
            minLoopView.initPosition = minPos
        }

    }

    init {

        val root = inflateChild(R.layout.timepicker_wheel)

        hourLoopView = root.findViewById(R.id.picker_hour)
        minLoopView = root.findViewById(R.id.picker_min)

        // initView already calls initPickerViews. Each call clears the lists first, so this second
        // call rebuilds them instead of adding duplicates.
        initView()

        initPickerViews()

        updateTextSize()

        addView(root)


        // This runs before the styled attributes are read, so the wheels start at the current hour
        // and minute.
        setValue(Time(getCurrentEpochTimeMs()))

        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.WheelTimePicker).run {

                // Assigning through the setter reapplies the size to both wheels. If the attribute
                // is absent, the current value (0) is kept.
                textSizePx = getDimensionPixelSize(
                    R.styleable.WheelTimePicker_wtp_textSize,
                    textSizePx
                )

                // A TypedArray from obtainStyledAttributes must be recycled once it has been read.
                recycle()
            }
        }

    }


    private fun updateTextSize() {

        hourLoopView.textSize = textSizePx
        minLoopView.textSize = textSizePx

    }

    private fun initView() {

        hourLoopView.setNotLoop()
        minLoopView.setNotLoop()

        // The wheel index equals the hour or minute because the lists start at "00".
        hourLoopView.setListener { hourPos = it }
        minLoopView.setListener { minPos = it }

        initPickerViews()

    }

    private fun initPickerViews() {

        hourList.clear()
        minList.clear()
        secList.clear()

        var i = 0
        while (i < 24) {
            hourList.add(format2LenStr(i))
            i++
        }

        i = 0
        while (i < 60) {
            minList.add(format2LenStr(i))
            i++
        }

        i = 0
        while (i < 60) {
            secList.add(format2LenStr(i))
            i++
        }

        hourLoopView.arrayList = hourList
        hourLoopView.initPosition = hourPos

        minLoopView.arrayList = minList
        minLoopView.initPosition = minPos

    }

    /**
     * Zero-pads single digits: 7 -> "07", 42 -> "42".
     */
    private fun format2LenStr(num: Int) = if (num < 10) "0" + num else num.toString()

}
