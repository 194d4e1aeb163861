/*
 * Holds an order id together with the amount to pay in UAH.
 */
package com.lanvovel.mellevo.model.payment

class PayableOrder(
    val id: Long,
    val amountUah: Double
) {

    companion object;

}
