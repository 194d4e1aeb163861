/*
 * Cancels a payment step only by setting a shared flag. Nothing posted is removed, so any code
 * holding the flag must check it itself.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task
import kotlin.jvm.internal.Ref

internal class PayCancelTask(
    private val isCanceled: Ref.BooleanRef,
) : Task {

    override fun cancel() {
        isCanceled.element = true
    }

}
