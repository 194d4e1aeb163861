/*
 * Answers getCategories with 16 generated categories, posted to globalHandler with a delay of
 * 1024, and never calls the failure callbacks. One BooleanRef is shared by the returned task and
 * the posted runnable. cancel sets it and removes the pending runnable, and the runnable checks it
 * before doing anything. onFinish runs before onSuccess.
 */
package com.lanvovel.mellevo.io.market.catalog

import com.lanvovel.mellevo.model.products.ProductCategory
import ic.android.util.handler.globalHandler
import ic.design.task.Task
import ic.ifaces.cancelable.Cancelable
import ic.struct.collection.Collection
import ic.struct.list.editable.default_.DefaultEditableList
import kotlin.jvm.internal.Ref

object DummyProductsCatalogApi : ProductsCatalogApi {

    override fun getCategories(
        stationId: Long,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (errorMessage: String) -> Unit,
        onSuccess: (Collection<ProductCategory>) -> Unit
    ): Cancelable {

        // Shared cancel flag, read by the runnable and set by the task.
        val isCanceled = Ref.BooleanRef()

        val categoriesRunnable = CategoriesRunnable(
            isCanceled = isCanceled,
            onFinish   = onFinish,
            onSuccess  = onSuccess
        )

        globalHandler.postDelayed(categoriesRunnable, 1024)

        return CategoriesTask(isCanceled = isCanceled, runnable = categoriesRunnable)

    }

    private class CategoriesTask (
        private val isCanceled: Ref.BooleanRef,
        private val runnable: Runnable
    ) : Task {

        override fun cancel() {
            isCanceled.element = true
            // Removing the callback stops a run that has not started, and the flag covers a run
            // already dequeued.
            globalHandler.removeCallbacks(runnable)
        }

    }

    private class CategoriesRunnable (
        private val isCanceled: Ref.BooleanRef,
        private val onFinish: () -> Unit,
        private val onSuccess: (Collection<ProductCategory>) -> Unit
    ) : Runnable {

        override fun run() {

            // After cancel, neither onFinish nor onSuccess is called.
            if (!isCanceled.element) {

                onFinish()

                val categories = DefaultEditableList<ProductCategory>()

                // Ids run from 0 to 15 and productsCount is id plus 16, so counts run from 16 to
                // 31.
                for (i in 0 until 16) {
                    categories.add(
                        ProductCategory(
                            id = i.toLong(),
                            name = "Category $i name",
                            productsCount = (i + 16),
                            imageUrl = "https://images.example/wp-content/uploads/2017/07/baby-sloth.jpg"
                        )
                    )
                }

                onSuccess(categories)

            }

        }

    }

}
