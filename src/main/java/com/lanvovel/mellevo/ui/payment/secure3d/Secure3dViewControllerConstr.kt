/*
 * Factory named like the class, so callers build a Secure3dViewController from two lambdas instead
 * of subclassing it.
 */
package com.lanvovel.mellevo.ui.payment.secure3d

import com.lanvovel.mellevo.model.Secure3dInvoice

/**
 * crossinline is required because the lambdas are called from inside the anonymous object, not
 * directly in the inlined body.
 */
inline fun Secure3dViewController(
    invoice: Secure3dInvoice,
    crossinline onSuccess: () -> Unit,
    crossinline onError: () -> Unit,
): Secure3dViewController =
    object : Secure3dViewController(invoice) {

        override fun onSuccess() {
            onSuccess()
        }

        override fun onError() {
            onError()
        }

    }
