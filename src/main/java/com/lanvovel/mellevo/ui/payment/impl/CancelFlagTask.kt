/*
 * Cancelling only sets the shared flag, and any code holding the same ref must check it.
 */
package com.lanvovel.mellevo.ui.payment.impl

import ic.design.task.Task

import kotlin.jvm.internal.Ref

internal class CancelFlagTask(private val isCanceled: Ref.BooleanRef) : Task {
    override fun cancel() {
        isCanceled.element = true
    }
}
