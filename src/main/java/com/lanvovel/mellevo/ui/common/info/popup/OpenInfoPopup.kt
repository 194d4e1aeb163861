/*
 * Opens an InfoPopupViewController over this activity, with 32 scaled by screenDensityFactor into
 * pixels.
 */
package com.lanvovel.mellevo.ui.common.info.popup

import android.app.Activity
import ic.android.system.screenDensityFactor
import ic.android.ui.popup.activity.openPopup

fun Activity.openInfoPopup(
    title: String,
    bodyHtml: String
) {
    openPopup(
        InfoPopupViewController(title, bodyHtml),
        Unit,
        true,
        0x40000000,
        (32 * screenDensityFactor).toInt(),
        {}
    )
}
