/*
 * Shows a list of lottery projects in a two-column grid, or an empty-state text and image when
 * there are none. Each resume hides the empty state and starts a background thread that fetches
 * the projects and posts the result to the UI thread. The load is registered with this
 * controller's task scope as a Task whose cancel stops the thread and closes a private
 * CloseableTaskScope. The UI callback checks that private scope is still open before touching any
 * views.
 */
package com.lanvovel.mellevo.ui.lottery

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.lottery.getLotteryProjects
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.base.throwables.IoException
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import ic.ifaces.pausable.Pausable
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ic.util.analytics.trackEvent

import ua.mellevo.common.log.logWarning

class LotteryViewController : BaseGenerativeViewController(), Pausable {

	override fun initSubject(): View =
		LayoutInflater.from(environment.context)
			.inflate(R.layout.lottery_list, environment.parentView, false)

	/**
	 * Each access searches subject again; the view is not cached.
	 */
	val no_lottery_tv: TextView
		get() = subject.findViewById(R.id.no_lottery_tv)

	val no_lottery_img: ImageView
		get() = subject.findViewById(R.id.no_lottery_img)

	val lottery_recycler: RecyclerView
		get() = subject.findViewById(R.id.lottery_recycler)

	private val back_inbox get() = subject.findViewById<View>(R.id.back_inbox)

	/**
	 * Hiding the empty state first stops an earlier empty result from showing while the new fetch
	 * runs.
	 */
	private fun load() { no_lottery_tv.visibility = View.INVISIBLE; no_lottery_img.visibility = View.INVISIBLE
		val thisTaskScope: TaskScope = this
		lateinit var task: Task
		// Scope closed when the task is cancelled, so late results are dropped
		val taskScope = CloseableTaskScope()
		val thread = object : Thread() {
			override fun toDoInBackground() {
				try {
					try {
						val lotteries = getLotteryProjects()
						// If the load was cancelled during the fetch, the results are dropped
						// before any UI work is posted.
						if (taskScope.isOpen) {
							var callbackTask: Task? = null
							callbackTask = doInUiThread(object : Action {
								override fun run() {
									callbackTask?.let { taskScope.notifyTaskFinished(it) }
									if (taskScope.isOpen) {
										// An empty result shows the empty-state views and returns
										// without setting an adapter or layout manager.
										if (lotteries.length == 0L) {
											no_lottery_tv.visibility = View.VISIBLE; no_lottery_img.visibility = View.VISIBLE; return
										}
										val adapter = LotteryAdapter(lotteries, environment.context)
										// A span count of 2 lays the projects out in two columns.
										lottery_recycler.layoutManager = GridLayoutManager(environment.context, 2)
										lottery_recycler.adapter = adapter
									}
								}
							})
							callbackTask?.let { taskScope.notifyTaskStarted(it) }
						}
					} catch (e: IoException) {
						// IoException is logged without the throwable, while other exceptions pass
						// it; both kinds are recorded in Crashlytics.
						taskScope.logWarning(null, "Uncaught") { "LotteryViewController IoException" }
						Firebase.crashlytics.recordException(e)
					} catch (e: Exception) {
						taskScope.logWarning(e, "Uncaught")
						Firebase.crashlytics.recordException(e)
					}
				} finally {
					// This runs after success and after failure alike, so the outer scope is told
					// the load ended.
					doInUiThread(object : Action {
						override fun run() {
							thisTaskScope.notifyTaskFinished(task)
						}
					})
				}
			}
		}
		try {
			thread.startBlockingOrThrowNotNeeded()
		} catch (e: NotNeededException) {
			throw RuntimeException("Service is already started")
		}
		val newTask = object : Task {
			override fun cancel() {
				try {
					// If the thread is no longer running, the exception is recorded and the scope
					// is still closed.
					thread.stopNonBlockingOrThrowNotNeeded()
				} catch (e: NotNeededException) {
					Firebase.crashlytics.recordException(e)
				}
				taskScope.close()
			}
		}
		thisTaskScope.notifyTaskStarted(newTask)
		task = newTask
	}

	override fun onOpen() {
		trackEvent("lottery_main")
		back_inbox.setOnClickListener { (environment.context as Activity).finish() }
		back_inbox.setOnClickListener { (environment.context as Activity).finish() }
	}

	/**
	 * Every resume starts a fresh load.
	 */
	override fun resume() = load()

	override fun pause() {}
}
