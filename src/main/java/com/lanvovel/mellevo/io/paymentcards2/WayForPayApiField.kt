/*
 * Exposes the web-backed implementation as the PaymentCardsApi that callers use.
 */
package com.lanvovel.mellevo.io.paymentcards2

val paymentCardsApi get() = WebPaymentCardsApi as PaymentCardsApi
