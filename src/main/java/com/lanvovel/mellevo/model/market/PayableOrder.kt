/*
 * Pairs an order id with the amount to pay for it, held as a BigDecimal.
 */
package com.lanvovel.mellevo.model.market

import java.math.BigDecimal

class PayableOrder(
    val orderId: Long,
    val amountToPayUah: BigDecimal
)
