/*
 * Cancels the delayed scanner attach by setting the shared flag and removing the runnable from the
 * global handler.
 */
package com.lanvovel.mellevo.bean

import ic.android.util.handler.globalHandler
import ic.design.task.Task
import kotlin.jvm.internal.Ref

internal class ProviderBeanQRTypePostDelayedTask(
	private val isCanceled: Ref.BooleanRef,
	private val runnable: Runnable
) : Task {

	override fun cancel() {
		isCanceled.element = true
		globalHandler.removeCallbacks(runnable)
	}

}
