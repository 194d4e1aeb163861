/*
 * Loads promo and counter banners on a background thread and applies them to the
 * BannersViewController on the UI thread. Both lists are fetched at once, and the result or error
 * is handed to a UI-thread action posted through doInUiThread. Those actions are tracked in a
 * CloseableTaskScope. Closing that scope through the returned Task's cancel turns any action that
 * has not yet run into a no-op. The background work is registered with the controller as a Task
 * and unregistered from the UI thread once the thread ends, whatever the outcome.
 */
package com.lanvovel.mellevo.ui.home.banners.ext

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.home.banners.GetCounterBanners
import com.lanvovel.mellevo.io.home.banners.GetPromoBanners
import com.lanvovel.mellevo.ui.home.banners.BannersViewController
import com.lanvovel.mellevo.ui.home.banners.impl.startAutoSwipe
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.storage.res.getResString
import ic.base.kcollections.ext.copy.copyToList
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ic.struct.list.ext.plus
import java.nio.channels.UnresolvedAddressException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError
import ua.mellevo.common.network.error.NotAuthorizedError

/**
 * Starts a load unless one is already running; isLoading goes back to false only inside the posted
 * UI actions, and only while taskScope is still open.
 */
fun BannersViewController.loadIfNotAlreadyLoading() {
    if (isLoading) return
    isLoading = true

    // Auto-swipe is stopped for the duration of the load; the success path restarts it through
    // startAutoSwipe.
    autoSwipeTask?.cancel()
    autoSwipeTask = null

    // Kept as a named value because inside the anonymous Thread and Action objects below, this
    // refers to those objects rather than the controller.
    val controller: TaskScope = this
    val taskScope = CloseableTaskScope()
    // Assigned only after the thread has been started; it is read only inside the action posted
    // from the finally block.
    lateinit var task: Task
    val thread = object : Thread() {
        override fun toDoInBackground() {
            try {
                try {
                    val (promos, counters) = runBlocking {
                        coroutineScope {
                            // A failure here is not caught locally: it leaves coroutineScope and
                            // reaches the catch chain below, so promo banners are required for a
                            // successful load.
                            val promos = async {
                                KoinJavaComponent.getKoin().get<GetPromoBanners>().invoke()
                                    .also { logDebug { "promos: $it" } }
                                    .copyToList()
                            }
                            val counters = async {
                                // A failure of the counter request is logged and replaced by an
                                // empty list, so promos can still be shown without counters.
                                runCatching {
                                    KoinJavaComponent.getKoin().get<GetCounterBanners>().invoke()
                                }
                                    .onFailure { error ->
                                        logError(error) { "Failure to get counter banners" }
                                    }
                                    .getOrElse { emptyList() }
                                    .copyToList()
                            }
                            // If promos fails, coroutineScope cancels the counters request before
                            // the exception propagates.
                            promos.await() to counters.await()
                        }
                    }
                    // Counter banners come first: with 2 counters and 3 promos, indexes 0 and 1
                    // are counters and 2 to 4 are promos.
                    val loadedBanners = (counters + promos)
                    if (taskScope.isOpen) {
                        // The UI task stays registered in the scope until it has run
                        var uiTask: Task? = null
                        // The action reads uiTask when it runs, so it can remove itself from
                        // taskScope, which registered it after doInUiThread returned.
                        uiTask = doInUiThread(object : Action {
                            override fun run() {
                                uiTask?.let(taskScope::notifyTaskFinished)
                                // Checked again on the UI thread because cancel may have closed
                                // the scope between posting this action and running it.
                                if (taskScope.isOpen) {
                                    isLoading = false
                                    banners = loadedBanners
                                    // When counters exist, the view is moved back to index 0, the
                                    // first counter banner; otherwise the current index is kept.
                                    if (counters.length != 0L) {
                                        currentBannerIndex = 0L
                                    }
                                    updateView()
                                    startAutoSwipe()
                                }
                            }
                        })
                        uiTask?.let(taskScope::notifyTaskStarted)
                    }
                } catch (e: NotAuthorizedError) {
                    if (taskScope.isOpen) {
                        var uiTask: Task? = null
                        uiTask = doInUiThread(object : Action {
                            override fun run() {
                                uiTask?.let(taskScope::notifyTaskFinished)
                                if (taskScope.isOpen) {
                                    isLoading = false
                                    logoutAndGoToAuth()
                                }
                            }
                        })
                        uiTask?.let(taskScope::notifyTaskStarted)
                    }
                } catch (e: IoException) {
                    if (taskScope.isOpen) {
                        var uiTask: Task? = null
                        uiTask = doInUiThread(object : Action {
                            override fun run() {
                                uiTask?.let(taskScope::notifyTaskFinished)
                                if (taskScope.isOpen) {
                                    isLoading = false
                                    showToast(getResString(R.string.connectionFailure))
                                }
                            }
                        })
                        uiTask?.let(taskScope::notifyTaskStarted)
                    }
                } catch (e: UnresolvedAddressException) {
                    if (taskScope.isOpen) {
                        var uiTask: Task? = null
                        uiTask = doInUiThread(object : Action {
                            override fun run() {
                                uiTask?.let(taskScope::notifyTaskFinished)
                                if (taskScope.isOpen) {
                                    isLoading = false
                                    showToast(getResString(R.string.connectionFailure))
                                }
                            }
                        })
                        uiTask?.let(taskScope::notifyTaskStarted)
                    }
                } catch (exception: MessageException) {
                    if (taskScope.isOpen) {
                        var uiTask: Task? = null
                        uiTask = doInUiThread(object : Action {
                            override fun run() {
                                uiTask?.let(taskScope::notifyTaskFinished)
                                if (taskScope.isOpen) {
                                    isLoading = false
                                    showToast(exception.message)
                                }
                            }
                        })
                        uiTask?.let(taskScope::notifyTaskStarted)
                    }
                } catch (exception: Exception) {
                    if (taskScope.isOpen) {
                        var uiTask: Task? = null
                        uiTask = doInUiThread(object : Action {
                            override fun run() {
                                uiTask?.let(taskScope::notifyTaskFinished)
                                if (taskScope.isOpen) {
                                    isLoading = false
                                    showToast(getResString(R.string.serverError))
                                }
                            }
                        })
                        uiTask?.let(taskScope::notifyTaskStarted)
                    }
                } catch (exception: Throwable) {
                    if (taskScope.isOpen) {
                        var uiTask: Task? = null
                        uiTask = doInUiThread(object : Action {
                            override fun run() {
                                uiTask?.let(taskScope::notifyTaskFinished)
                                if (taskScope.isOpen) {
                                    isLoading = false
                                    showToast(getResString(R.string.serverError))
                                }
                            }
                        })
                        uiTask?.let(taskScope::notifyTaskStarted)
                    }
                }
            } finally {
                // Runs on every exit path, including cancellation, so the controller always drops
                // the background task from its registrations.
                doInUiThread(object : Action {
                    override fun run() {
                        controller.notifyTaskFinished(task)
                    }
                })
            }
        }
    }
    try {
        // If the thread reports it is already running, the NotNeededException is turned into an
        // unchecked RuntimeException.
        thread.startBlockingOrThrowNotNeeded()
    } catch (e: NotNeededException) {
        throw RuntimeException("Service is already started")
    }
    // Cancelling stops the thread without waiting for it. If the thread is already stopped, that
    // fact is only recorded in Crashlytics. The scope is closed in either case.
    val startedTask = object : Task {
        override fun cancel() {
            try {
                thread.stopNonBlockingOrThrowNotNeeded()
            } catch (e: NotNeededException) {
                Firebase.crashlytics.recordException(e)
            }
            taskScope.close()
        }
    }
    // Registering the task with the controller's TaskScope lets the controller cancel the load
    // together with its other tasks.
    controller.notifyTaskStarted(startedTask)
    task = startedTask
}
