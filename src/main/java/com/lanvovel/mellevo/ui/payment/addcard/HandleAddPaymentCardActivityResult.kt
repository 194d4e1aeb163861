/*
 * Reads the required "directive" from a result bundle; only "UpdatePaymentCards" calls
 * updatePaymentCards, and any other value throws.
 */
package com.lanvovel.mellevo.ui.payment.addcard

import android.os.Bundle

fun handleAddPaymentCardActivityResult(
    resultBundle: Bundle,
    updatePaymentCards: () -> Unit
) {
    // A bundle with no "directive" fails on the non-null assertion.
    when (val directive = resultBundle.getString("directive")!!) {
        "UpdatePaymentCards" -> updatePaymentCards()
        else -> throw RuntimeException("directive: ${directive}")
    }
}
