/*
 * Shows one inbox notification. On open it marks the item viewed, loads it on a background thread
 * and fills the title, a relative date, the styled HTML body and the image on the UI thread. Two
 * scopes share the work: the controller itself, as a TaskScope, tracks the whole load task, while
 * a private CloseableTaskScope gates each UI callback so it is dropped once that task is
 * cancelled. An auth error restarts sign-in, and any other failure shows a toast and finishes the
 * activity.
 */
package com.lanvovel.mellevo.ui.inbox

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.inbox.getInboxItem
import com.lanvovel.mellevo.io.inbox.notifyInboxItemViewed
import com.lanvovel.mellevo.ui.auth.startAuthActivity
import com.lanvovel.mellevo.ui.common.web.loadMellevoStyledPage
import com.lanvovel.mellevo.ui.common.web.setupAsMellevoWebView
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.base.throwables.IoException
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.graphics.color.Color
import ic.ifaces.action.Action
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.network.error.NotAuthorizedError

/**
 * notificationId is the key passed to both notifyInboxItemViewed and getInboxItem.
 */
class InboxDetailViewController(

    private val notificationId: String

) : BaseGenerativeViewController() {

    /**
     * Each getter calls findViewById on every access, so these work only after the subject has
     * been inflated.
     */
    private val inbox_title get() = subject.findViewById<TextView>(R.id.inbox_title)
    private val inbox_date get() = subject.findViewById<TextView>(R.id.inbox_date)
    private val inbox_web get() = subject.findViewById<WebView>(R.id.inbox_web)
    private val inbox_img get() = subject.findViewById<ImageView>(R.id.inbox_img)
    private val back_inbox_content get() = subject.findViewById<View>(R.id.back_inbox_content)

    override fun initSubject(): View {
        val context = environment.context
        val parentView = environment.parentView
        // parentView is passed only so layout params resolve; false leaves attaching the view to
        // the caller.
        val subject = LayoutInflater.from(context).inflate(
            R.layout.fragment_inbox_content,
            parentView,
            false
        )
        return subject
    }

    // Posts the action to the UI thread while the scope is open, tracking the posted task in that scope
    private fun doInUiThreadIfOpen(scope: TaskScope, action: () -> Unit) {
        if (scope.isOpen) {
            // uiTask is declared before assignment so the runnable can refer to its own task; if
            // run fires before the assignment, the ?.let skips the finish notice.
            var uiTask: Task? = null
            uiTask = doInUiThread(object : Action {
                override fun run() {
                    uiTask?.let { scope.notifyTaskFinished(it) }
                    // Checked again because the scope may be closed between posting and running,
                    // which is what cancelling the load task does.
                    if (scope.isOpen) {
                        action()
                    }
                }
            })
            uiTask?.let { scope.notifyTaskStarted(it) }
        }
    }

    override fun onOpen() {
        // Marked viewed before loading, whatever the outcome of the load.
        notifyInboxItemViewed(notificationId)
        val thisTaskScope: TaskScope = this
        // lateinit because the thread's finally block refers to task, which is only created after
        // the thread has started.
        lateinit var task: Task
        // Closed by the load task's cancel, so UI callbacks still pending after cancellation do
        // nothing.
        val taskScope = CloseableTaskScope()
        // Loads the inbox item in background and reports the background task as finished on the UI thread
        val thread = object : Thread() {
            override fun toDoInBackground() {
                try {
                    try {
                        // Runs on the background thread; the type of exception it throws picks one
                        // of the handlers below.
                        val notification = getInboxItem(notificationId)
                        doInUiThreadIfOpen(taskScope) {
                            inbox_web.setupAsMellevoWebView()
                            inbox_web.loadMellevoStyledPage(
                                notification.html,
                                Color.Black,
                            )
                            inbox_title.text = notification.title
                            inbox_date.text = notification.createdDate
                            val createdDate = notification.createdDate
                            // Defaults to now, so a createdDate that fails to parse is shown as
                            // today.
                            var c = Date()
                            // Assumes createdDate starts with a four-digit year; a shorter string
                            // throws here.
                            val year = createdDate.substring(0, 4)
                            // SimpleDateFormat.parse(String) reads from the start and ignores
                            // trailing text, so a full timestamp still parses by its leading date.
                            val sdf = SimpleDateFormat("yyyy-MM-dd")
                            try {
                                c = sdf.parse(createdDate);
                            } catch (e: Exception) {
                                Firebase.crashlytics.recordException(e)
                            }
                            val current = Calendar.getInstance().time
                            // Deprecated Date fields: date is day of month, month is 0-based, year
                            // is offset from 1900. The fields are compared one by one, not as
                            // elapsed days: for 2024-03-31 read on 2024-04-01, dayAgo is -30 and
                            // monthAgo is 1, so the else branch runs instead of yesterday.
                            val dayAgo = current.date - c.date
                            val monthAgo = current.month - c.month
                            val yearAgo = current.year - c.year
                            when {
                                dayAgo == 0 && monthAgo == 0 && yearAgo == 0 -> {
                                    inbox_date.text = environment.context.resources.getString(R.string.today)
                                }
                                dayAgo == 1 && monthAgo == 0 && yearAgo == 0 -> {
                                    inbox_date.text = environment.context.resources.getString(R.string.yesterday)
                                }
                                else -> {
                                    // For example, 2024-03-05 gives c.date 5 and c.month 2, so the
                                    // text is "5 <march string> 2024".
                                    inbox_date.text = "${c.date} ${getMonthName(c.month)} $year"
                                }
                            }
                            inbox_img.setImageFromUrl(notification.imageUrl)
                        }
                    } catch (e: NotAuthorizedError) {
                        doInUiThreadIfOpen(taskScope) {
                            // finishAffinity clears this task's activities before the auth screen
                            // starts.
                            val activity = environment.context as Activity
                            activity.finishAffinity()
                            activity.startAuthActivity()
                        }
                    } catch (e: IoException) {
                        doInUiThreadIfOpen(taskScope) {
                            val text = getResString(R.string.connectionFailure)
                            logDebug { "text: \"$text\"" }
                            Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                            (environment.context as Activity).finish()
                        }
                    } catch (e: Throwable) {
                        doInUiThreadIfOpen(taskScope) {
                            val text = getResString(R.string.serverError)
                            logDebug { "text: \"$text\"" }
                            Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                            (environment.context as Activity).finish()
                        }
                    }
                } finally {
                    // Posted without the taskScope gate, so the controller scope is told the task
                    // finished on every path, cancellation included.
                    doInUiThread(object : Action {
                        override fun run() {
                            thisTaskScope.notifyTaskFinished(task)
                        }
                    })
                }
            }
        }
        try {
            // A NotNeededException from starting is rethrown as a RuntimeException.
            thread.startBlockingOrThrowNotNeeded()
        } catch (e: NotNeededException) {
            throw RuntimeException("Service is already started")
        }
        val newTask = object : Task {
            // Stops the thread without waiting and closes taskScope, so UI work it already posted
            // is skipped.
            override fun cancel() {
                try {
                    thread.stopNonBlockingOrThrowNotNeeded()
                } catch (e: NotNeededException) {
                    Firebase.crashlytics.recordException(e)
                }
                taskScope.close()
            }
        }
        // Registered only after the thread has started, then stored for the thread's finally
        // block.
        thisTaskScope.notifyTaskStarted(newTask)
        task = newTask
        // The back control behaves like the system back action of the hosting activity.
        back_inbox_content.setOnClickListener {
            (environment.context as Activity).onBackPressed()
        }
    }

    /**
     * month is 0-based as in Date.month, so +1 maps it to 1..12; any value outside 0..10 falls to
     * december, e.g. 11 gives 12.
     */
    private fun getMonthName(month: Int): String {
        return when (month + 1) {
            1 -> environment.context.resources.getString(R.string.january)
            2 -> environment.context.resources.getString(R.string.february)
            3 -> environment.context.resources.getString(R.string.march)
            4 -> environment.context.resources.getString(R.string.april)
            5 -> environment.context.resources.getString(R.string.may)
            6 -> environment.context.resources.getString(R.string.june)
            7 -> environment.context.resources.getString(R.string.july)
            8 -> environment.context.resources.getString(R.string.august)
            9 -> environment.context.resources.getString(R.string.september)
            10 -> environment.context.resources.getString(R.string.october)
            11 -> environment.context.resources.getString(R.string.november)
            else -> environment.context.resources.getString(R.string.december)
        }
    }
}
