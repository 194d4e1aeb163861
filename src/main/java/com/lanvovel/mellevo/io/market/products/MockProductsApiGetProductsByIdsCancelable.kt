/*
 * Cancels one pending products-by-ids request by setting the flag its runnable checks and removing
 * that runnable from the global handler.
 */
package com.lanvovel.mellevo.io.market.products

import ic.android.util.handler.globalHandler
import ic.design.task.Task
import kotlin.jvm.internal.Ref

class MockProductsApiGetProductsByIdsCancelable(
    private val isCanceled: Ref.BooleanRef,
    private val runnable: Runnable,
) : Task {
    override fun cancel() {
        isCanceled.element = true
        globalHandler.removeCallbacks(runnable)
    }
}
