/*
 * Cancelling sets the shared flag that a CancellableAddLevelCardRunnable checks before running.
 */
package com.lanvovel.mellevo.io.levelcard

import ic.design.task.Task

import kotlin.jvm.internal.Ref

class CancellableAddLevelCardTask(private val isCanceled: Ref.BooleanRef) : Task {
    override fun cancel() { isCanceled.element = true }
}
