/*
 * Every read of paymentApi returns the WebPaymentApi object.
 */
package com.lanvovel.mellevo.io.payment

import com.lanvovel.mellevo.io.payment.web.WebPaymentApi

val paymentApi: PaymentApi
    get() = WebPaymentApi
