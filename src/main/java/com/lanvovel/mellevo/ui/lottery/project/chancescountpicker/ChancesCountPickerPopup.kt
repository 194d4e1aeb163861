/*
 * Popup controller that lets the user pick a chances count from 1 to maxChancesCount and reports
 * it through onChancesCountSelected when submit is tapped. initSubject inflates the popup layout
 * against the scope's parent view. onOpen then finds the views inside it and sets them up, so it
 * depends on the subject already existing.
 */
package com.lanvovel.mellevo.ui.lottery.project.chancescountpicker

import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import com.lanvovel.mellevo.R
import ic.android.storage.res.getResString
import ic.android.ui.popup.AndroidPopupScope
import ic.android.ui.view.control.gen.BaseGenerativeViewControllerWithEnv
import ic.util.analytics.trackEvent
import ic.util.text.natural.Plurality

abstract class ChancesCountPickerPopup(private val maxChancesCount: Int): BaseGenerativeViewControllerWithEnv<AndroidPopupScope>() {

    abstract fun onChancesCountSelected(chancesCount: Int)

    override fun initSubject(): View {
        return environment.run {
            LayoutInflater.from(context).inflate(R.layout.popup_chances_count_picker, parentView, false)
        }
    }

    /**
     * Both views are looked up again on every access rather than cached.
     */
    private val numberPicker: NumberPicker get() = subject.findViewById(R.id.numberPicker)
    private val submitButton: View get() = subject.findViewById(R.id.submitButton)

    override fun onOpen() {
        // An analytics event is recorded each time the popup opens.
        trackEvent("lottery_check")
        numberPicker.minValue = 1
        numberPicker.maxValue = maxChancesCount
        // Index i labels value i + 1 because minValue is 1. For example, index 2 shows "3" plus
        // whichever of the three strings Plurality.of(3) selects.
        numberPicker.displayedValues = Array(maxChancesCount) { i ->
            val chancesCount = i + 1
            val chancesLabel = when (Plurality.of(chancesCount)) {
                Plurality.One -> getResString(R.string.chancesOne)
                Plurality.Few -> getResString(R.string.chancesFew)
                Plurality.Many -> getResString(R.string.chancesMany)
            }
            "$chancesCount $chancesLabel"
        }

        submitButton.setOnClickListener {
            // The value is always between 1 and maxChancesCount, and this listener does not close
            // the popup.
            onChancesCountSelected(numberPicker.value)
        }
    }
}
