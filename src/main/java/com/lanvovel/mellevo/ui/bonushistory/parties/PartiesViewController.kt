/*
 * Inflates a bonus-history screen that loads bonus parties off the UI thread and shows one of four
 * layouts: waiting, error, empty or success. onOpen shows the waiting layout and starts a
 * background thread that calls bonusPartiesApi. Each outcome is posted back through doCallback on
 * a private CloseableTaskScope, so callbacks that arrive after cancellation are dropped. The whole
 * load is registered as one Task of this controller's scope, and cancelling it stops the thread
 * and closes the private scope. A NotAuthorizedError goes to the abstract goToAuthorization
 * instead of the error layout.
 */
package com.lanvovel.mellevo.ui.bonushistory.parties

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.bonuses.parties.bonusPartiesApi
import com.lanvovel.mellevo.model.bonuses.BonusParty
import com.lanvovel.mellevo.ui.bonushistory.parties.item.ItemViewController
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.storage.res.getResString
import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.android.ui.view.control.list.openAsListController
import ic.android.ui.view.text.TextView
import ic.base.throwables.IoException
import ic.base.throwables.NotNeededException
import ic.design.control.list.ListController
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.parallel.funs.doInUiThread
import ua.mellevo.common.network.error.NotAuthorizedError

// Runs the action on the UI thread if the scope is still open, tracking it as a task of the scope
private inline fun TaskScope.doCallback(crossinline action: () -> Unit) {
    // A closed scope posts nothing. The task variable lets the posted block report itself finished
    // when it runs.
    if (!isOpen) return
    var task: Task? = null
    task = doInUiThread {
        task?.let { notifyTaskFinished(it) }
        // isOpen is checked again because the scope may close between posting the block and
        // running it.
        if (isOpen) action()
    }
    task?.let { notifyTaskStarted(it) }
}

abstract class PartiesViewController : BaseGenerativeViewController() {
    override fun initSubject(): View = LayoutInflater.from(
        environment.context
    ).inflate(
        R.layout.bonus_history_parties,
        environment.parentView,
        false
    )


    internal fun getWaitingLayout() = subject.findViewById<View>(R.id.waitingLayout)
    internal fun getErrorLayout() = subject.findViewById<View>(R.id.errorLayout)
    internal fun getEmptyLayout() = subject.findViewById<View>(R.id.emptyLayout)

    internal fun getSuccessLayout() = subject.findViewById<View>(R.id.successLayout)

    internal fun getErrorTextView() = subject.findViewById<TextView>(R.id.errorTextView)

    private fun getItemsContainer() = subject.findViewById<ViewGroup>(R.id.itemsContainer)

    /**
     * Created in onOpen and released in onClose. The success callback dereferences it with !!, so
     * it must be set by then.
     */
    private var itemsListController: ListController<BonusParty>? = null


    /**
     * Runs on the UI thread when the API throws NotAuthorizedError and the private scope is still
     * open.
     */
    protected abstract fun goToAuthorization()

    override fun onOpen() {
        // Each row of the list gets its own ItemViewController.
        itemsListController = getItemsContainer().openAsListController {
            ItemViewController()
        }

        // Only the waiting layout stays visible until the request ends.
        getWaitingLayout().visibility = View.VISIBLE
        getErrorLayout().visibility = View.GONE
        getSuccessLayout().visibility = View.GONE
        getEmptyLayout().visibility = View.GONE

        // Captured so the thread body can reach the controller's own scope rather than the private
        // taskScope.
        val thisTaskScope: TaskScope = this
        // lateinit because the task is created only after the thread starts, yet the thread's
        // finally block refers to it inside a block posted to the UI thread.
        lateinit var task: Task
        // Private scope for this load's callbacks; cancel closes it, so doCallback ignores late
        // results.
        val taskScope = CloseableTaskScope()

        val thread = object : ic.parallel.thread.Thread() {
            override fun toDoInBackground() {
                try {

                    try {
                        val bonusParties = bonusPartiesApi.getBonusParties()
                        taskScope.doCallback {
                            getWaitingLayout().visibility = View.GONE
                            getErrorLayout().visibility = View.GONE
                            // A result of length 0 shows the empty layout and leaves the list
                            // untouched.
                            if (bonusParties.length == 0L) {
                                getSuccessLayout().visibility = View.GONE
                                getEmptyLayout().visibility = View.VISIBLE
                            } else {
                                getSuccessLayout().visibility = View.VISIBLE
                                getEmptyLayout().visibility = View.GONE
                                itemsListController!!.setState(bonusParties, Unit)
                            }
                        }

                    } catch (e: NotAuthorizedError) {
                        // Authorization failures skip the error layout and only hand control to
                        // goToAuthorization.
                        taskScope.doCallback {
                            goToAuthorization()
                        }

                    } catch (e: IoException) {
                        // I/O failures show the connectionFailure message.
                        taskScope.doCallback {
                            getWaitingLayout().visibility = View.GONE
                            getErrorLayout().visibility = View.VISIBLE
                            getSuccessLayout().visibility = View.GONE
                            getEmptyLayout().visibility = View.GONE
                            getErrorTextView().setText(
                                R.string.connectionFailure.getResString()
                            )

                        }

                    } catch (e: Exception) {
                        // This clause runs only for exceptions the two earlier clauses did not
                        // match, and shows the serverError message.
                        taskScope.doCallback {
                            getWaitingLayout().visibility = View.GONE
                            getErrorLayout().visibility = View.VISIBLE
                            getSuccessLayout().visibility = View.GONE
                            getEmptyLayout().visibility = View.GONE
                            getErrorTextView().setText(
                                R.string.serverError.getResString()
                            )
                        }

                    }

                } finally {
                    // Reports the load finished on the controller's scope after success, failure
                    // or an uncaught throwable.
                    doInUiThread {
                        thisTaskScope.notifyTaskFinished(task)
                    }
                }
            }
        }

        try {
            // A NotNeededException here means the thread was already started; it is rethrown as a
            // RuntimeException.
            thread.startBlockingOrThrowNotNeeded()
        } catch (e: NotNeededException) {
            throw RuntimeException("Service is already started")
        }

        // cancel stops the thread without waiting, then closes the private scope. A
        // NotNeededException from an already-stopped thread is only recorded to Crashlytics.
        task = object : Task {
            override fun cancel() {
                try {
                    thread.stopNonBlockingOrThrowNotNeeded()
                } catch (e: NotNeededException) {
                    Firebase.crashlytics.recordException(e)
                }
                taskScope.close()
            }
        }

        // Registered after the start, so cancelling the controller's scope cancels this load.
        thisTaskScope.notifyTaskStarted(task)
    }

    override fun onClose() {
        // Relies on onOpen having run; otherwise the !! throws.
        itemsListController!!.close()
        itemsListController = null
    }
}
