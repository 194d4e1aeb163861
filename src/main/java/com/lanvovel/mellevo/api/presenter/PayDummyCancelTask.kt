/*
 * Cancels by setting a shared flag that PayDummyRunnable reads before acting.
 */
package com.lanvovel.mellevo.api.presenter

import ic.design.task.Task

import kotlin.jvm.internal.Ref

class PayDummyCancelTask(private val isCanceled: Ref.BooleanRef) : Task {
    override fun cancel() {
        isCanceled.element = true
    }
}
