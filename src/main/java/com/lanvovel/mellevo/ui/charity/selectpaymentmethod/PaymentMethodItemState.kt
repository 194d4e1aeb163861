/*
 * Pairs a payment method with whether it is currently selected.
 */
package com.lanvovel.mellevo.ui.charity.selectpaymentmethod

import com.lanvovel.mellevo.model.PaymentMethod

class PaymentMethodItemState(
    val paymentMethod: PaymentMethod,
    val isSelected: Boolean
)
