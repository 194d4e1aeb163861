/*
 * Shows one article by inflating the article layout, wiring the back button to the host activity
 * and, when opened, fetching the article by promoId on a background thread. The result, or an
 * error toast, is applied on the UI thread. Two task scopes work together. The controller itself,
 * as a TaskScope, is told when the whole load starts and finishes. A private CloseableTaskScope
 * tracks pending UI-thread actions and is closed on cancel, so every callback checks isOpen before
 * it touches any view.
 */
package com.lanvovel.mellevo.ui.articles.article

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.articles.articlesApi
import com.lanvovel.mellevo.ui.common.web.loadMellevoStyledPage
import com.lanvovel.mellevo.ui.common.web.setupAsMellevoWebView
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.android.ui.view.text.TextView
import ic.base.throwables.IoException
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.graphics.color.Color
import ic.ifaces.action.Action
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ic.util.analytics.trackEvent
import ic.util.locale.currentLocale
import ic.util.text.time.formatTime
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logWarning

class PromoViewController(val promoId: Long) : BaseGenerativeViewController() {

    /**
     * These accessors call findViewById on every read, so they only work once initSubject has
     * produced the subject view.
     */
    private val backButton get() = subject.findViewById<View>(R.id.backButton)

    internal val coverImageView get() = subject.findViewById<ImageView>(R.id.coverImageView)

    internal val dateTextView get() = subject.findViewById<TextView>(R.id.dateTextView)

    internal val articleTitleTextView get() = subject.findViewById<TextView>(R.id.articleTitleTextView)

    internal val articleBodyTextView get() = subject.findViewById<WebView>(R.id.articleBodyTextView)

    /**
     * attachToRoot is false, so the parent only supplies layout params and the inflated view is
     * returned unattached.
     */
    override fun initSubject(): View = LayoutInflater.from(environment.context).inflate(
        R.layout.article, environment.parentView, false
    )

    override fun onOpen() {
        // The cast assumes the environment context is an Activity; any other context type throws
        // ClassCastException on click.
        backButton.setOnClickListener {
            (environment.context as Activity).onBackPressed()
        }
        loadPromo()
    }

    private fun loadPromo() {
        val thisTaskScope: TaskScope = this
        // task is assigned only after the thread has started, yet the background code refers to
        // it. It is read only inside UI-thread actions, and the lateinit would throw if one of
        // them ran before the assignment below.
        lateinit var task: Task
        // Closing this scope on cancel turns every isOpen check below false, so late results and
        // error toasts are dropped instead of reaching the views.
        val taskScope = CloseableTaskScope()
        val thread = object : Thread() {
            override fun toDoInBackground() {
                try {
                    try {
                        val result = articlesApi.getArticle(promoId)
                        if (taskScope.isOpen) {
                            // Each UI action is registered with taskScope as started after it is
                            // posted and reports itself finished when it runs; uiTask is a var so
                            // the action can refer to its own handle.
                            var uiTask: Task? = null
                            uiTask = doInUiThread(object : Action {
                                override fun run() {
                                    uiTask?.let { taskScope.notifyTaskFinished(it) }
                                    if (taskScope.isOpen) {
                                        // Analytics event name: at most 30 chars, non-alphanumerics replaced by '_'
                                        val text = ("Promo_" + result.title).take(30)
                                            .mapNotNull { if (it.isLetter() || it.isDigit()) it else '_' }.joinToString("")
                                        // Example: the title "Summer sale -50%!" gives
                                        // "Promo_Summer sale -50%!", 23 chars and so untouched by
                                        // take, and then "Promo_Summer_sale__50__". Truncation
                                        // happens before replacement, and replacement keeps the
                                        // length.
                                        trackEvent(text)

                                        coverImageView.setImageFromUrl(result.coverImageUrl)
                                        // A missing date, or a formatTime call that returns null,
                                        // leaves the date text empty.
                                        dateTextView.text = result.date?.let {
                                            it.formatTime("d MMMM yyyy", currentLocale, false) ?: ""
                                        } ?: ""
                                        articleTitleTextView.text = result.title
                                        articleBodyTextView.setupAsMellevoWebView()
                                        articleBodyTextView.loadMellevoStyledPage(
                                            result.bodyHtml,
                                            Color.Black
                                        )
                                    }
                                }
                            })
                            uiTask?.let { taskScope.notifyTaskStarted(it) }
                        }
                    } catch (e: IoException) {
                        if (taskScope.isOpen) {
                            var uiTask: Task? = null
                            uiTask = doInUiThread(object : Action {
                                override fun run() {
                                    uiTask?.let { taskScope.notifyTaskFinished(it) }
                                    if (taskScope.isOpen) {
                                        val text = getResString(R.string.connectionFailure)
                                        logDebug { "text: \"$text\"" }
                                        Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                                    }
                                }
                            })
                            uiTask?.let { taskScope.notifyTaskStarted(it) }
                        }
                    } catch (e: Exception) {
                        taskScope.logWarning(e, "Uncaught")
                        if (taskScope.isOpen) {
                            var uiTask: Task? = null
                            uiTask = doInUiThread(object : Action {
                                override fun run() {
                                    uiTask?.let { taskScope.notifyTaskFinished(it) }
                                    if (taskScope.isOpen) {
                                        val text = getResString(R.string.serverError)
                                        logDebug { "text: \"$text\"" }
                                        Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                                    }
                                }
                            })
                            uiTask?.let { taskScope.notifyTaskStarted(it) }
                        }
                    }
                } catch (t: Throwable) {
                    doInUiThread(object : Action {
                        override fun run() {
                            thisTaskScope.notifyTaskFinished(task)
                        }
                    })
                    throw t
                }
                doInUiThread(object : Action {
                    override fun run() {
                        thisTaskScope.notifyTaskFinished(task)
                    }
                })
            }
        }
        try {
            // A NotNeededException here means the thread was already running; it becomes a
            // RuntimeException and no task is registered.
            thread.startBlockingOrThrowNotNeeded()
        } catch (e: NotNeededException) {
            throw RuntimeException("Service is already started")
        }
        task = object : Task {
            override fun cancel() {
                try {
                    // Stopping does not block. An already stopped thread raises
                    // NotNeededException, which is only recorded to Crashlytics so that
                    // taskScope.close still runs.
                    thread.stopNonBlockingOrThrowNotNeeded()
                } catch (e: NotNeededException) {
                    Firebase.crashlytics.recordException(e)
                }
                taskScope.close()
            }
        }
        // Registered only after task is assigned, this pairs with the notifyTaskFinished that the
        // thread posts when it ends.
        thisTaskScope.notifyTaskStarted(task)
    }
}
