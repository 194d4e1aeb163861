/*
 * Answers getCoupons with generated sample data instead of a network call. A background thread
 * waits, then posts an action to the UI thread, which builds four entries of each coupon kind and
 * passes them to onSuccess. One CloseableTaskScope is shared by the background thread, the UI
 * action and the returned Task. Cancelling stops the thread and closes the scope, and both the
 * background step and the UI step check isOpen first, so a cancelled request delivers nothing.
 */
package com.lanvovel.mellevo.io.coupons

import com.lanvovel.mellevo.model.coupons.Coupon
import com.lanvovel.mellevo.model.coupons.CouponAchievement
import com.lanvovel.mellevo.model.coupons.CouponChance
import com.lanvovel.mellevo.model.coupons.CouponCounter
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.skippable.Skip
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.graphics.color.Color
import ic.graphics.color.ext.toArgb
import ic.ifaces.action.Action
import ic.ifaces.cancelable.Cancelable
import ic.parallel.funs.doInUiThread
import ic.parallel.funs.sleep
import ic.parallel.thread.Thread
import ic.struct.collection.Collection
import ic.struct.list.editable.default_.DefaultEditableList
import ic.system.funs.getCurrentEpochTimeMs
import ic.test.util.mocks.sampleTextLong
import ic.test.util.mocks.sampleTextShort
import ic.util.time.Time
import ic.util.time.duration.Duration

/**
 * Singleton, so every caller shares this one implementation, but each getCoupons call makes its
 * own thread and scope.
 */
object MockCouponsApi : CouponsApi {

    override fun getCoupons(
        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (message: String) -> Unit,
        onSuccess: (
            couponAchievements: Collection<CouponAchievement>,
            couponChances: Collection<CouponChance>,
            couponCounters: Collection<CouponCounter>,
            coupons: Collection<Coupon>,
        ) -> Unit
    ): Cancelable {

        // Shared by the background thread, the UI action and the returned Task; its open state
        // decides whether results are still wanted.
        val taskScope = CloseableTaskScope()

        // Waits in the background, then delivers mock data on the UI thread while the scope is open
        val thread = object : Thread() {
            override fun toDoInBackground() {
                // Blocks only this background thread, so the caller's thread returns at once and
                // onSuccess arrives after a delay of Duration(2 * 1000L).inMs.
                sleep(Duration(2 * 1000L).inMs)

                // Cancel may have closed the scope during the sleep; returning here skips posting
                // any UI work.
                if (!taskScope.isOpen) return

                // Declared before assignment so the UI action can capture it; inside run it holds
                // whatever doInUiThread has returned by the time run executes.
                var task: Task? = null
                task = doInUiThread(object : Action {
                    override fun run() {
                        // Reports the UI task as finished before the open check, so the scope is
                        // notified even when the result is then dropped.
                        task?.let { taskScope.notifyTaskFinished(it) }

                        // Checked again on the UI thread, because cancel can close the scope after
                        // the background check but before this action runs.
                        if (!taskScope.isOpen) return

                        onSuccess(
                            DefaultEditableList<CouponAchievement>().apply {
                                // Indices 0 to 3 give four entries with ids "1" to "4"; the same
                                // pattern builds all four lists.
                                for (i in 0L until 4L) {
                                    try {
                                        add(CouponAchievement(
                                            id = (i + 1).toString(),
                                            name = sampleTextShort,
                                            description = sampleTextShort,
                                            descriptionDetail = sampleTextLong,
                                            progressTarget = 123,
                                            lastUnlockProgressTarget = 456,
                                            unlockImageUrl = "https://i.pinimg.com/originals/f5/dd/1f/f5dd1fbe08290d76bae67dbaf4d3d5ad.jpg",
                                            color = Color.Red.toArgb(),
                                            createdAt = Time(getCurrentEpochTimeMs()),
                                        ))
                                    } catch (skip: Skip) {
                                        // A Skip thrown while building one entry leaves that entry
                                        // out and is logged, so the list can end up with fewer
                                        // than four items.
                                        Firebase.crashlytics.recordException(skip)
                                    }
                                }
                                // Called after the loop, once every entry that did not throw has
                                // been added.
                                freeze()
                            },
                            DefaultEditableList<CouponChance>().apply {
                                for (i in 0L until 4L) {
                                    try {
                                        add(CouponChance(
                                            id = (i + 1).toString(),
                                            name = sampleTextShort,
                                            description = sampleTextShort,
                                            descriptionDetail = sampleTextLong,
                                            progressTarget = 123,
                                            unlockImageUrl = "https://i.pinimg.com/originals/f5/dd/1f/f5dd1fbe08290d76bae67dbaf4d3d5ad.jpg",
                                            color = Color.Red.toArgb(),
                                            createdAt = Time(getCurrentEpochTimeMs()),
                                        ))
                                    } catch (skip: Skip) {
                                        // Same handling as for achievements: the failed chance is
                                        // dropped and the loop moves on.
                                        Firebase.crashlytics.recordException(skip)
                                    }
                                }
                                freeze()
                            },
                            DefaultEditableList<CouponCounter>().apply {
                                for (i in 0L until 4L) {
                                    try {
                                        add(CouponCounter(
                                            id = (i + 1).toString(),
                                            name = sampleTextShort,
                                            description = sampleTextShort,
                                            descriptionDetail = sampleTextLong,
                                            progressTarget = 123,
                                            lastUnlockProgressTarget = 456,
                                            unlockImageUrl = "https://i.pinimg.com/originals/f5/dd/1f/f5dd1fbe08290d76bae67dbaf4d3d5ad.jpg",
                                            color = Color.Red.toArgb(),
                                            createdAt = Time(getCurrentEpochTimeMs()),
                                        ))
                                    } catch (skip: Skip) {
                                        // A counter that throws Skip is logged and left out; the
                                        // other indices still run.
                                        Firebase.crashlytics.recordException(skip)
                                    }
                                }
                                freeze()
                            },
                            DefaultEditableList<Coupon>().apply {
                                for (i in 0L until 4L) {
                                    try {
                                        add(Coupon(
                                            id = (i + 1).toString(),
                                            imageUrl = "https://i.pinimg.com/originals/f5/dd/1f/f5dd1fbe08290d76bae67dbaf4d3d5ad.jpg",
                                            description = "Amount",
                                            name = sampleTextShort,
                                            descriptionDetail = sampleTextLong,
                                            sourceImageUrl = "https://i.pinimg.com/originals/f5/dd/1f/f5dd1fbe08290d76bae67dbaf4d3d5ad.jpg",
                                            qrCodeContent = "QR",
                                            createdAt = Time(getCurrentEpochTimeMs()),
                                            charge = 12,
                                            isCoupon = (i % 2L == 0L),
                                        ))
                                    } catch (skip: Skip) {
                                        // Logs the Skip and omits this coupon, so the list can
                                        // hold fewer than four coupons.
                                        Firebase.crashlytics.recordException(skip)
                                    }
                                }
                                freeze()
                            }
                        )
                    }
                })
                // Registers the posted UI action with the scope after doInUiThread returns; task
                // is null here if doInUiThread returned null.
                task?.let { taskScope.notifyTaskStarted(it) }
            }
        }

        try {
            // A NotNeededException from starting is rethrown as a RuntimeException, so the caller
            // gets an exception instead of a Cancelable and no data is delivered.
            thread.startBlockingOrThrowNotNeeded()
        } catch (_: NotNeededException) {
            throw RuntimeException("Service is already started")
        }

        // Task is accepted where Cancelable is declared, so callers hold this object only to
        // cancel the request.
        return object : Task {
            override fun cancel() {
                try {
                    // Non-blocking, so cancel returns without waiting for the background thread to
                    // end.
                    thread.stopNonBlockingOrThrowNotNeeded()
                } catch (e: NotNeededException) {
                    // Logged rather than thrown, so cancel still goes on to close the scope.
                    Firebase.crashlytics.recordException(e)
                }
                // Closing the scope is what the isOpen checks in the background thread and the UI
                // action test; after this, neither step calls onSuccess.
                taskScope.close()
            }
        }

    }

    override fun getCouponAchievement(
        couponAchievementId: String,
        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (message: String) -> Unit,
        onNoSuchAchievement: () -> Unit,
        onSuccess: (couponAchievement: CouponAchievement) -> Unit
    ) { TODO("Not yet implemented") }

    override fun getCouponChance(
        couponChanceId: String,
        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (message: String) -> Unit,
        onNoSuchChance: () -> Unit,
        onSuccess: (couponChance: CouponChance) -> Unit
    ) { TODO("Not yet implemented") }

    override fun getCouponCounter(
        couponCounterId: String,
        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (message: String) -> Unit,
        onNoSuchCounter: () -> Unit,
        onSuccess: (couponCounter: CouponCounter) -> Unit
    ) { TODO("Not yet implemented") }

    override fun getCoupon(
        couponId: String,
        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (message: String) -> Unit,
        onNoSuchCoupon: () -> Unit,
        onSuccess: (coupon: Coupon) -> Unit
    ) { TODO("Not yet implemented") }

}
