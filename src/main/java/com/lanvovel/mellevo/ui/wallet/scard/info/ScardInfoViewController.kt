/*
 * Shows a smart card holder's name and the card's spending limits. Subclasses supply the card
 * number, the names and the navigation callbacks. onOpen wires the buttons, fills the name and
 * shows a waiting popup. It then starts a thread that fetches the limits and builds up to three
 * period tabs. All UI work from that thread is posted through taskScope, which the registered Task
 * closes on cancel. The controller itself, as a TaskScope, is told when the fetch starts and
 * finishes.
 */
package com.lanvovel.mellevo.ui.wallet.scard.info

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.scard.socarapi.getScardLimits
import com.lanvovel.mellevo.ui.common.TabsView1
import com.lanvovel.mellevo.ui.common.waiting.showWaitingPopup
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.ui.view.container.ContainerView
import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.base.escape.skippable.Skip
import ic.base.throwables.IoException
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import ic.design.task.scope.ext.doInUiThread as doInUiThreadIfOpen
import ic.parallel.funs.doInUiThread
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.ext.concat

import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logWarning
import ua.mellevo.common.network.error.NotAuthorizedError

internal abstract class ScardInfoViewController: BaseGenerativeViewController() {

	protected abstract val scardNumber: String

	protected abstract val firstName: String?

	protected abstract val lastName: String?

	protected abstract fun closeAndGetToAuthorization()

	protected abstract fun closeDueToError()

	protected abstract fun goToScardHistory()

	override fun initSubject() = LayoutInflater.from(environment.context).inflate(
		R.layout.scard_info,
		environment.parentView,
		false
	)

	private val backButton: View get() = subject.findViewById(R.id.backButton)

	private val historyButton: View get() = subject.findViewById(R.id.historyButton)

	internal val tabsView: TabsView1 get() = subject.findViewById(R.id.tabsView)

	internal val tabContainerView: ContainerView get() = subject.findViewById(R.id.tabContainerView)

	private val fullNameTextView: TextView get() = subject.findViewById(R.id.fullNameTextView)

	override fun onOpen() {
		backButton.setOnClickListener {
			(environment.context as Activity).onBackPressed()
		}
		historyButton.setOnClickListener {
			goToScardHistory()
		}
		// A missing first or last name is left out and recorded to Crashlytics. Joining with a
		// single space means a lone present name shows with no extra space, and no names give
		// empty text.
		val fullNameParts: EditableList<String> = DefaultEditableList()
		try {
			fullNameParts.add(firstName ?: throw Skip)
		} catch (skip: Skip) {
			Firebase.crashlytics.recordException(skip)
		}
		try {
			fullNameParts.add(lastName ?: throw Skip)
		} catch (skip: Skip) {
			Firebase.crashlytics.recordException(skip)
		}
		fullNameParts.freeze()
		fullNameTextView.text = fullNameParts.concat(' ')
		val waitingPopup = showWaitingPopup(environment.context as Activity)
		val thisTaskScope: TaskScope = this
		// Assigned once the background thread has been started
		lateinit var task: Task
		val taskScope = CloseableTaskScope()
		val thread = object : ic.parallel.thread.Thread() {
			override fun toDoInBackground() {
				try {
					try {
						// Runs off the UI thread. A NotAuthorizedError, an IoException or any
						// other Exception from here selects one of the catch branches below.
						val scardLimits = getScardLimits(scardNumber)
						taskScope.doInUiThreadIfOpen {
							// Tabs keep day, week, month order, but any period whose limit is null
							// is skipped. The view can therefore get zero to three tabs, all
							// sharing the same timeRangesByDays.
							val tabs: EditableList<ScardInfoTab> = DefaultEditableList()
							try {
								tabs.add(
									ScardInfoTab(
										getResString(R.string.day),
										scardLimits.timeRangesByDays,
										scardLimits.daily ?: throw Skip
									)
								)
							} catch (skip: Skip) {
								Firebase.crashlytics.recordException(skip)
							}
							try {
								tabs.add(
									ScardInfoTab(
										getResString(R.string.week),
										scardLimits.timeRangesByDays,
										scardLimits.weekly ?: throw Skip
									)
								)
							} catch (skip: Skip) {
								Firebase.crashlytics.recordException(skip)
							}
							try {
								tabs.add(
									ScardInfoTab(
										getResString(R.string.month),
										scardLimits.timeRangesByDays,
										scardLimits.monthly ?: throw Skip
									)
								)
							} catch (skip: Skip) {
								Firebase.crashlytics.recordException(skip)
							}
							tabs.freeze()
							tabsView.open(tabContainerView, tabs)
						}
					}
					catch (_: NotAuthorizedError) {
						// An authorization failure closes this screen and leads to authorization
						// instead of showing an error toast.
						taskScope.doInUiThreadIfOpen {
							closeAndGetToAuthorization()
						}
					}
					catch (_: IoException) {
						taskScope.doInUiThreadIfOpen {
							val text = getResString(R.string.connectionFailure)
							logDebug { "text: \"$text\"" }
							Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
							closeDueToError()
						}
					}
					catch (e: Exception) {
						// Unexpected exceptions are logged here, on the background thread, before
						// the generic server error is shown and the screen closes.
						taskScope.logWarning(e, "Uncaught")
						taskScope.doInUiThreadIfOpen {
							val text = getResString(R.string.serverError)
							logDebug { "text: \"$text\"" }
							Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
							closeDueToError()
						}
					}
					finally {
						// Dismissing the popup in finally covers success and every caught failure
						// alike, as long as taskScope is still open.
						taskScope.doInUiThreadIfOpen { waitingPopup.cancel() }
					}
				} finally {
					// This is posted with the plain doInUiThread, not through taskScope. The
					// finish notice therefore does not depend on taskScope being open, and reaches
					// the controller's scope even after cancel.
					doInUiThread(object : Action {
						override fun run() {
							thisTaskScope.notifyTaskFinished(task)
						}
					})
				}
			}
		}
		try {
			// Blocks until the thread has started. A thread that is already running reports
			// NotNeededException, which becomes a RuntimeException.
			thread.startBlockingOrThrowNotNeeded()
		} catch (_: NotNeededException) {
			throw RuntimeException("Service is already started")
		}
		val startedTask = object : Task {
			// Stopping does not block. A thread already stopped is only recorded, and taskScope is
			// closed in either case.
			override fun cancel() {
				try {
					thread.stopNonBlockingOrThrowNotNeeded()
				} catch (e: NotNeededException) {
					Firebase.crashlytics.recordException(e)
				}
				taskScope.close()
			}
		}
		// Registering with the controller's scope lets it cancel this task. task is assigned right
		// after, for the finish notice to use.
		thisTaskScope.notifyTaskStarted(startedTask)
		task = startedTask
	}
}
