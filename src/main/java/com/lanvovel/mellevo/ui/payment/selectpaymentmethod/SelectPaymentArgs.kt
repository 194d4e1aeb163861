/*
 * Parcelable arguments for the payment method screen: a general variant, and a fill-up variant
 * that also carries the fuel's id and name.
 */
package com.lanvovel.mellevo.ui.payment.selectpaymentmethod

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface SelectPaymentArgs: Parcelable {

    val isBonusPaymentEnable: Boolean
    val amountUah: Double

    @Parcelize
    data class General(
        override val isBonusPaymentEnable: Boolean,
        override val amountUah: Double,
    ): SelectPaymentArgs

    @Parcelize
    data class ForFillUp(
        override val isBonusPaymentEnable: Boolean,
        override val amountUah: Double,
        val fuelId: Long,
        val fuelName: String,
    ): SelectPaymentArgs

}
