/*
 * Declares the charity project operations: two reads that report each outcome through its own
 * lambda and return a possibly null Cancelable, and an order creation that blocks and signals
 * failure by throwing.
 */
package com.lanvovel.mellevo.io.charity

import com.lanvovel.mellevo.model.CharityProject
import com.lanvovel.mellevo.model.payment.PayableOrder

import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.UnableToParseException
import ic.ifaces.cancelable.Cancelable
import ic.network.http.HttpException
import ic.struct.list.List

import ua.mellevo.common.network.error.NotAuthorizedError

interface CharityApi {
    fun getProjects(
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (List<CharityProject>) -> Unit
    ): Cancelable?

    fun getProject(
        projectId: Long,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (String) -> Unit,
        onNoSuchProject: () -> Unit,
        onSuccess: (CharityProject) -> Unit
    ): Cancelable?

    @Throws(
        IoException::class,
        HttpException::class,
        NotAuthorizedError::class,
        MessageException::class,
        UnableToParseException::class,
        InterruptedException::class
    )
    /**
     * Creates an order for amountUah toward the given project; the returned order carries the new
     * order's id and that amount.
     */
    fun createOrder(charityProject: CharityProject, amountUah: Int): PayableOrder
}
