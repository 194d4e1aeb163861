/*
 * Holds the project and the donation amount shown on the payment-method screen.
 */
package com.lanvovel.mellevo.ui.charity.selectpaymentmethod

import com.lanvovel.mellevo.model.CharityProject

class CharitySelectPaymentMethodState(
    val charityProject: CharityProject,
    val donationAmountUah: Int
)
