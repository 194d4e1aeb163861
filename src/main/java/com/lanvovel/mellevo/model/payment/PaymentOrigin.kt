package com.lanvovel.mellevo.model.payment

/**
 * Wraps an integer origin code in a value class, and Blago is code 1.
 */
@JvmInline
value class PaymentOrigin(val code: Int) {

    companion object {
        val Blago = PaymentOrigin(1)
    }

}
