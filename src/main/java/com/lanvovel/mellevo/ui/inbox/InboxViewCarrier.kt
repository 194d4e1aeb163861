/*
 * Shows the user's inbox list and reloads it each time the screen resumes. onResume hides the
 * empty-state views, cancels any earlier load, and starts a background thread that calls
 * getInboxItems. The thread posts the outcome to the UI thread: the list, an empty placeholder, a
 * logout on NotAuthorizedError, or a toast for other failures. Each load gets its own
 * CloseableTaskScope, and the stored loadTask stops the thread and closes that scope. Every UI
 * callback checks the scope, so a cancelled load leaves the screen untouched. onClose cancels the
 * current load, and a tap on an item opens its detail screen by id.
 */
package com.lanvovel.mellevo.ui.inbox

import android.content.Context
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.inbox.getInboxItems
import com.lanvovel.mellevo.ui.common.nav.logoutAndGoToAuth
import com.lanvovel.mellevo.ui.main.startMainActivity

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.ifaces.action.Action
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ic.struct.list.ext.copy.copyToKotlinMutableList

import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logWarning
import ua.mellevo.common.network.error.NotAuthorizedError

class InboxViewCarrier(
    val context: Context,
) : GenerativeViewCarrier.UnitState(), OnItemClickListener {

    /**
     * Created on first use, with this carrier as its item click listener.
     */
    val inboxAdapter by lazy { InboxAdapter(this) }

    /**
     * These getters run findViewById on each access, so they need the inflated subject.
     */
    val no_message_tv: View get() = subject.findViewById(R.id.no_message_tv)

    val no_message_img: View get() = subject.findViewById(R.id.no_message_img)

    val inbox_recycler: RecyclerView get() = subject.findViewById<View>(R.id.inbox_recycler) as RecyclerView

    private val back_inbox: View get() = subject.findViewById(R.id.back_inbox)

    override fun initSubject() = inflateView(R.layout.inbox)

    private var loadTask: Task? = null

    override fun onResume() {
        // Placeholders stay hidden until the new load decides whether the list is empty.
        no_message_tv.visibility = View.INVISIBLE
        no_message_img.visibility = View.INVISIBLE
        // Stops the previous load before this one starts, so an older result cannot overwrite a
        // newer one.
        loadTask?.cancel()
        // A fresh scope for each resume; closing it turns every pending callback of this load into
        // a no-op.
        val scope = CloseableTaskScope()
        val thread = object : Thread() {
            override fun toDoInBackground() {
                try {
                    val inboxItems = getInboxItems()
                    // If the load was cancelled while getInboxItems ran, nothing is posted.
                    if (scope.isOpen) {
                        // The posted UI task is registered in the scope until it has run
                        var task: Task? = null
                        task = doInUiThread(object : Action {
                            override fun run() {
                                task?.let { scope.notifyTaskFinished(it) }
                                // Checked again because the scope may close between posting and
                                // running.
                                if (scope.isOpen) {
                                    // length is a Long. An empty result shows the placeholder and
                                    // clears the list.
                                    if (inboxItems.length == 0L) {
                                        no_message_tv.visibility = View.VISIBLE
                                        no_message_img.visibility = View.VISIBLE
                                        // Submitting the empty copy removes rows left from an
                                        // earlier load.
                                        inboxAdapter.submitList(inboxItems.copyToKotlinMutableList())
                                    } else {
                                        no_message_tv.visibility = View.INVISIBLE
                                        no_message_img.visibility = View.INVISIBLE

                                        // Layout manager and adapter are set again on every
                                        // non-empty load, not once.
                                        inbox_recycler.layoutManager = LinearLayoutManager(subject.context)
                                        inbox_recycler.adapter = inboxAdapter

                                        inboxAdapter.submitList(inboxItems.copyToKotlinMutableList())
                                    }
                                }
                            }
                        })
                        task?.let { scope.notifyTaskStarted(it) }
                    }
                } catch (exception: NotAuthorizedError) {
                    // The catch clauses are tried in order, so these specific types must come
                    // before the general Exception clause.
                    if (scope.isOpen) {
                        var task: Task? = null
                        task = doInUiThread(object : Action {
                            override fun run() {
                                task?.let { scope.notifyTaskFinished(it) }
                                if (scope.isOpen) {
                                    activity.logoutAndGoToAuth()
                                }
                            }
                        })
                        task?.let { scope.notifyTaskStarted(it) }
                    }
                } catch (exception: IoException) {
                    if (scope.isOpen) {
                        var task: Task? = null
                        task = doInUiThread(object : Action {
                            override fun run() {
                                task?.let { scope.notifyTaskFinished(it) }
                                if (scope.isOpen) {
                                    // Connection failures show a generic message from resources,
                                    // not the exception text.
                                    val text = getResString(R.string.connectionFailure)
                                    logDebug { "text: \"$text\"" }
                                    Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                                }
                            }
                        })
                        task?.let { scope.notifyTaskStarted(it) }
                    }
                } catch (exception: MessageException) {
                    if (scope.isOpen) {
                        var task: Task? = null
                        task = doInUiThread(object : Action {
                            override fun run() {
                                task?.let { scope.notifyTaskFinished(it) }
                                if (scope.isOpen) {
                                    // Here the exception's own message is shown to the user.
                                    val text = exception.message
                                    logDebug { "text: \"$text\"" }
                                    Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                                }
                            }
                        })
                        task?.let { scope.notifyTaskStarted(it) }
                    }
                } catch (exception: Exception) {
                    // Logged before the scope check, so the error is recorded even for a cancelled
                    // load.
                    scope.logWarning(exception, "Uncaught")
                    if (scope.isOpen) {
                        var task: Task? = null
                        task = doInUiThread(object : Action {
                            override fun run() {
                                task?.let { scope.notifyTaskFinished(it) }
                                if (scope.isOpen) {
                                    val text = getResString(R.string.serverError)
                                    logDebug { "text: \"$text\"" }
                                    Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                                }
                            }
                        })
                        task?.let { scope.notifyTaskStarted(it) }
                    }
                }
            }
        }
        try {
            thread.startBlockingOrThrowNotNeeded()
        } catch (exception: NotNeededException) {
            // Starting a thread that is already running is treated as a fatal error.
            throw RuntimeException("Service is already started")
        }
        // Holds the handle that onResume and onClose use to abandon this particular load.
        loadTask = object : Task {
            override fun cancel() {
                try {
                    // Non-blocking stop. If it reports that no stop is needed, the thread has
                    // already finished and the scope is still closed.
                    thread.stopNonBlockingOrThrowNotNeeded()
                } catch (exception: NotNeededException) {
                    // Already finished; nothing to stop.
                }
                // Closing the scope stops any posted UI action that has not run yet from changing
                // the views.
                scope.close()
            }
        }
        back_inbox.setOnClickListener {
            // Clears this task's activities before opening the main screen, so back does not
            // return to the inbox.
            activity.finishAffinity()
            startMainActivity(activity)
        }
    }

    override fun onItemClick(position: Int, id: String) {
        // Only the id is needed to open the detail screen; the position is ignored.
        InboxDetailActivity.start(context, id)
    }

    override fun onClose() {
        // Cleared after cancelling, so a later cancel does not act on this finished load.
        loadTask?.cancel()
        loadTask = null
    }
}
