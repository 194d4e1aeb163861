/*
 * Creates a ChancesCountPickerPopup as an anonymous subclass that forwards each selected count to
 * the given lambda.
 */
package com.lanvovel.mellevo.ui.lottery.project.chancescountpicker

inline fun ChancesCountPickerPopup(
    maxChancesCount: Int,
    crossinline onChancesCountSelected: (Int) -> Unit,
) = object : ChancesCountPickerPopup(
    maxChancesCount = maxChancesCount,
) {
    override fun onChancesCountSelected(chancesCount: Int) {
        onChancesCountSelected.invoke(chancesCount)
    }
}
