/*
 * Screen state holding only the payment amount from launch extras.
 */
package com.lanvovel.mellevo.ui.payment.selectpaymentmethod

class SelectPaymentMethodState(val amountUah: Double,)
