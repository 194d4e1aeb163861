/*
 * Converts a PayableOrder to and from a Bundle; fromBundle reads the keys toBundle writes, with
 * getLong and getDouble.
 */
package com.lanvovel.mellevo.model.payment.ext

import android.os.Bundle

import com.lanvovel.mellevo.model.payment.PayableOrder

import ic.android.util.bundle.Bundle

fun PayableOrder.toBundle() =
    Bundle("orderId" to id, "amountUah" to amountUah)

fun PayableOrder.Companion.fromBundle(bundle: Bundle): PayableOrder {
    return PayableOrder(
        (if (bundle.containsKey("orderId")) bundle.getLong("orderId") else null)!!,
        (if (bundle.containsKey("amountUah")) bundle.getDouble("amountUah") else null)!!,
    )
}
