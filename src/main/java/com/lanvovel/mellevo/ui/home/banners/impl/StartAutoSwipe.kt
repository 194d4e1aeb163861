/*
 * Starts banner auto-swipe: a background thread wakes every 8 seconds and posts a UI-thread step
 * that advances currentBannerIndex and calls updateView. Each step is tracked in a
 * CloseableTaskScope, whose open state is checked before posting and again inside the step. The
 * task stored in autoSwipeTask stops the thread and closes the scope, and both onClose and a
 * restart cancel it.
 */
package com.lanvovel.mellevo.ui.home.banners.impl

import com.lanvovel.mellevo.ui.home.banners.BannersViewController
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.math.circle.ext.circle
import ic.parallel.funs.doInUiThread
import ic.parallel.funs.sleep
import ic.parallel.thread.Thread

internal fun BannersViewController.startAutoSwipe() {
    autoSwipeTask?.cancel()

    val taskScope = CloseableTaskScope()

    val thread = object : Thread() {
        override fun toDoInBackground() {
            while (true) {
                // Swipe to the next banner every 8 seconds
                sleep(8L * 1000)
                if (taskScope.isOpen) {
                    var task: Task? = null
                    task = doInUiThread {
                        task?.let { taskScope.notifyTaskFinished(it) }
                        if (taskScope.isOpen) {
                            // Banners must be non-null; the next index goes through circle,
                            // bounded by 0 and the banner count.
                            currentBannerIndex = (currentBannerIndex + 1).circle(0, banners!!.length)
                            updateView()
                        }
                    }
                    task?.let { taskScope.notifyTaskStarted(it) }
                }
            }
        }
    }

    try {
        thread.startBlockingOrThrowNotNeeded()
    } catch (e: NotNeededException) {
        throw RuntimeException("Service is already started")
    }

    autoSwipeTask = object : Task {
        override fun cancel() {
            try {
                thread.stopNonBlockingOrThrowNotNeeded()
            } catch (e: NotNeededException) {
                Firebase.crashlytics.recordException(e)
            }
            // Closing the scope makes pending and later UI steps skip the advance, even when
            // stopping the thread failed.
            taskScope.close()
        }
    }

}
