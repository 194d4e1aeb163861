/*
 * Unpacks the result Bundle sent back by ChangeCardNameActivity.
 */
package com.lanvovel.mellevo.ui.payment.card.changename

import android.os.Bundle

internal fun handleChangeCardActivityResult(
    result: Bundle,
    onCardNameChanged: (String) -> Unit,
) {
    // A missing directive or name throws via !!. Any directive other than CardNameChanged throws,
    // naming it.
    when (val directive = result.getString("directive")!!) {
        "CardNameChanged" -> onCardNameChanged(result.getString("newCardName")!!)
        else -> throw RuntimeException("directive: $directive")
    }
}
