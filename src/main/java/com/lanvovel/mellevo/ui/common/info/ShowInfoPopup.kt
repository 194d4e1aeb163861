/*
 * Opens an InfoPopupViewController popup. The last argument scales 32 by screen density, so
 * density 2 gives 64.
 */
package com.lanvovel.mellevo.ui.common.info

import android.app.Activity

import ic.android.ui.popup.activity.openPopup
import ic.android.util.units.screenDensity

fun Activity.showInfoPopup(title: String, body: String) {
    openPopup(
        InfoPopupViewController(title, body), Unit,
        true,
        1073741824,
        (32 * screenDensity).toInt()
    )
}
