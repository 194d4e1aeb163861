/*
 * Launches ChangeCardNameActivity for a result, putting the card id in its extras under the key
 * that activity reads. The request code is always 0.
 */
package com.lanvovel.mellevo.ui.payment.card.changename

import android.app.Activity
import ic.android.ui.activity.ext.nav.startActivityForResult
import ic.android.util.bundle.Bundle

internal inline fun Activity.startChangeCardNameActivityForResult(cardId: Long) {
    startActivityForResult(
        activityClass = ChangeCardNameActivity::class.java,
        requestCode = 0,
        extras = Bundle(
            "cardId" to cardId
        )
    )
}
