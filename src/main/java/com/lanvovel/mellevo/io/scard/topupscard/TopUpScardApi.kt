/*
 * Contract that turns a card number and an amount in UAH into a payable order; callers must handle
 * the four declared exception types.
 */
package com.lanvovel.mellevo.io.scard.topupscard

import com.lanvovel.mellevo.model.payment.PayableOrder
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ua.mellevo.common.network.error.NotAuthorizedError

interface TopUpScardApi {

    @Throws(IoException::class, NotAuthorizedError::class, MessageException::class, Exception::class)
    fun createPayableOrder(scardNumber: String, amountUah: Double): PayableOrder

}
