/*
 * Fetches several products for one station by starting one getProductById request per id and
 * joining their results into a single set of callbacks. Each request's handle is kept in a shared
 * jobs list until that request's onFinish removes it, so the list holds only requests still in
 * flight. Products collect in a shared list, and success is reported once its size matches the
 * number of ids. Any failure cancels every listed job before the caller's onFinish and error
 * callback run.
 */
package com.lanvovel.mellevo.io.market.products.web

import com.lanvovel.mellevo.io.market.web.modifyStationId
import com.lanvovel.mellevo.model.products.Product
import ic.base.kfunctions.DoNothing
import ic.base.throwables.NotExistsException
import ic.ifaces.action.action1.Action1
import ic.ifaces.cancelable.Cancelable
import ic.struct.collection.Collection
import ic.struct.collection.ext.count.count
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.empty.EmptyList
import ic.struct.set.finite.FiniteSet

fun getProductsByIds(
    stationId: Long,
    productIds: FiniteSet<Long>,
    toUseCache: Boolean,
    onFinish: () -> Unit,
    onNotAuthorized: () -> Unit,
    onNetworkFailure: () -> Unit,
    onServerError: (message: String) -> Unit,
    onSuccess: (products: Collection<Product>) -> Unit,
): Cancelable? {

    // Every per-id request receives this modified id rather than the raw stationId.
    val stationIdModified = modifyStationId(stationId)

    // An empty id set reports an empty success at once, without any request, and returns no
    // handle.
    if (productIds.count == 0L) {
        onFinish()
        onSuccess(EmptyList)
        return null
    }

    val products = DefaultEditableList<Product>()
    val jobs = DefaultEditableList<Cancelable>()

    productIds.breakableForEach(
        Action1<Long> { productId ->
            var job: Cancelable? = null
            // The job variable is read inside onFinish, so it is null if that callback runs before
            // getProductById has returned its handle, and removal is then skipped.
            job = getProductById(
                stationId = stationIdModified,
                productId = productId,
                toUseCache = toUseCache,
                onFinish = {
                    if (job != null) {
                        // The finished job must be in the list; its absence is an error
                        try {
                            // Finds the first entry equal to this job, removes it and leaves the
                            // block through return@run; if none matches, the not-found exception
                            // becomes a RuntimeException.
                            run {
                                val length = jobs.length
                                var index = 0L
                                while (index < length) {
                                    if (jobs.get(index) == job) {
                                        jobs.remove(index)
                                        return@run
                                    }
                                    index++
                                }
                                throw NotExistsException
                            }
                        } catch (e: NotExistsException) {
                            throw RuntimeException()
                        }
                    }
                },
                onNotAuthorized = {
                    cancelAllJobs(jobs)
                    onFinish()
                    onNotAuthorized()
                },
                onNetworkFailure = {
                    cancelAllJobs(jobs)
                    onFinish()
                    onNetworkFailure()
                },
                onServerError = { message ->
                    cancelAllJobs(jobs)
                    onFinish()
                    onServerError(message)
                },
                onSuccess = { product ->
                    products.add(product)
                    if (products.count == productIds.count) {
                        // With 3 ids, only the third success makes the count 3, so onFinish and
                        // onSuccess run once, with all 3 products.
                        onFinish()
                        onSuccess(products)
                    }
                }
            )
            if (job != null) jobs.add(job)
        },
        DoNothing
    )

    // No handle was kept, so there is nothing the caller could cancel.
    if (jobs.count == 0L) {
        return null
    }

    // Cancelling affects only jobs still listed, since finished ones have already removed
    // themselves.
    return object : Cancelable {
        override fun cancel() {
            cancelAllJobs(jobs)
        }
    }

}

private fun cancelAllJobs(jobs: EditableList<Cancelable>) {
    jobs.forEach { job ->
        job.cancel()
    }
}
