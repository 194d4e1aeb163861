/*
 * Provides WebPaymentCardsApi as the PaymentCardsApi implementation that callers reach through
 * paymentCardsApi.
 */
package com.lanvovel.mellevo.io.paymentcards

inline val paymentCardsApi get(): PaymentCardsApi = WebPaymentCardsApi
