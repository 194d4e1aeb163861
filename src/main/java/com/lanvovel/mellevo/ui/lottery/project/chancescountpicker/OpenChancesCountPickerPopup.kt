/*
 * Opens the chances count picker as a bottom popup on this activity, with isCloseable set to true.
 * Selections go to the callback, and nothing here closes the popup after one, so callers can use
 * the returned Closeable.
 */
package com.lanvovel.mellevo.ui.lottery.project.chancescountpicker

import android.app.Activity
import ic.android.ui.popup.activity.bottom.openBottomPopup
import ic.ifaces.lifecycle.closeable.Closeable

fun Activity.openChancesCountPickerPopup(
    maxChancesCount: Int,
    onChancesCountSelected: (Int) -> Unit,
): Closeable = openBottomPopup(
    ChancesCountPickerPopup(
        maxChancesCount = maxChancesCount,
        onChancesCountSelected = onChancesCountSelected,
    ),
    isCloseable = true,
)
