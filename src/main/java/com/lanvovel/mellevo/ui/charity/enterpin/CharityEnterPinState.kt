/*
 * Holds the donation details read from the intent extras, for the PIN screen's view carrier.
 */
package com.lanvovel.mellevo.ui.charity.enterpin

import com.lanvovel.mellevo.model.CharityProject
import com.lanvovel.mellevo.model.PaymentMethod

class CharityEnterPinState(
    val charityProject: CharityProject,
    val donationAmountUah: Int,
    val paymentMethod: PaymentMethod
)
