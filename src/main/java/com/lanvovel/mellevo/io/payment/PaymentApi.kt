/*
 * Declares fetching the payment methods for an amount in UAH, with a flag for bonus payment.
 * Results arrive through the callbacks, and the returned Cancelable can stop the fetch.
 */
package com.lanvovel.mellevo.io.payment

import com.lanvovel.mellevo.model.payment.PaymentMethod
import com.lanvovel.mellevo.ui.payment.selectpaymentmethod.SelectPaymentArgs
import ic.ifaces.cancelable.Cancelable
import ic.struct.list.List

interface PaymentApi {

    fun getPaymentMethods(
        toEnableBonusPayment: Boolean,
        amountUah: Double,
        args: SelectPaymentArgs?,
        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (List<PaymentMethod>) -> Unit
    ): Cancelable
}
