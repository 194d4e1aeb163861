/*
 * Builds the bonus history screen: it inflates the layout, wires the back button and scroll-driven
 * bar elevation, loads home data for the level card on a background thread and opens two tabs. The
 * load is registered in this controller's task scope as a Task whose cancel stops the thread and
 * closes an inner CloseableTaskScope. Each UI-thread callback checks that inner scope before
 * touching views, so results arriving after cancel are dropped. Subclasses supply
 * goToAuthorization and setBottomBarElevation.
 */
package com.lanvovel.mellevo.ui.bonushistory

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.home.getHomeDataCacheFirst
import com.lanvovel.mellevo.ui.bonushistory.parties.PartiesViewController
import com.lanvovel.mellevo.ui.bonushistory.transactions.TransactionsViewController
import com.lanvovel.mellevo.ui.common.TabsView1
import com.lanvovel.mellevo.ui.levelcard.block.LevelCardBlockView
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.storage.res.getResString
import ic.android.system.screenDensityFactor
import ic.android.ui.view.container.ContainerView
import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.android.ui.view.scroll.ext.setDecorElevationHandler
import ic.base.throwables.IoException
import ic.base.throwables.NotNeededException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.gui.scroll.decorelevation.DecorElevationHandler
import ic.ifaces.action.Action
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ic.struct.list.fromarray.ListFromArray
import ua.mellevo.common.log.logError
import ua.mellevo.common.network.error.NotAuthorizedError

/**
 * initialTab only picks which tab is selected when onOpen opens the tabs.
 */
internal abstract class BonusHistoryViewController(
	private val initialTab: BonusHistoryTab,
) : BaseGenerativeViewController() {
	
	override fun initSubject() =
		LayoutInflater.from(environment.context)
			.inflate(R.layout.bonus_history, environment.parentView, false)
	
	/**
	 * Views are looked up on every access rather than cached, so they resolve only once
	 * initSubject has produced the subject.
	 */
	private val backButton: View get() = subject.findViewById(R.id.backButton)
	private val scrollView: ScrollView get() = subject.findViewById(R.id.scrollView)
	
	internal val titleBar: View get() = subject.findViewById(R.id.titleBar)
	internal val levelCardBlockView: LevelCardBlockView get() = subject.findViewById(R.id.levelCardBlockView)
	private val tabsView1: TabsView1 get() = subject.findViewById(R.id.tabsView)
	private val tabsContainerView: ContainerView get() = subject.findViewById(R.id.tabsContainerView)
	
	protected abstract fun goToAuthorization()
	
	protected abstract fun setBottomBarElevation(elevation: Float)
	
	override fun onOpen() {
		val activity = environment.context as Activity
		backButton.setOnClickListener {
			activity.onBackPressed()
		}
		
		// The top elevation is scaled by screen density and truncated to whole pixels (8 at
		// density 2.75 gives 22f). The bottom value goes to the subclass unscaled.
		scrollView.setDecorElevationHandler(object : DecorElevationHandler(8f, 16f) {
			
			override fun setTopBarElevation(elevation: Float) {
				titleBar.elevation = (elevation * screenDensityFactor).toInt().toFloat()
			}
			
			override fun setBottomBarElevation(elevation: Float) {
				this@BonusHistoryViewController.setBottomBarElevation(elevation)
			}
		})
		
		// The block is initialized before the load starts, because the load's callbacks call
		// notifySuccess or notifyError on it.
		levelCardBlockView.init()
		
		// Loads the home data in background and hands the outcome to the level card block on the UI thread
		val thisTaskScope: TaskScope = this
		// This is lateinit because the finally action captures it before it exists. It is assigned
		// after the thread starts and is then used to report completion to this controller's
		// scope.
		lateinit var task: Task
		// This scope tracks the UI callbacks. Closing it on cancel makes pending callbacks skip
		// their view updates.
		val taskScope = CloseableTaskScope()
		val thread = object : Thread() {
			override fun toDoInBackground() {
				try {
					try {
						val output = getHomeDataCacheFirst()
						if (taskScope.isOpen) {
							// The action captures its own task so it can deregister when it runs.
							// The null check covers the action running before the assignment.
							var callbackTask: Task? = null
							callbackTask = doInUiThread(object : Action {
								override fun run() {
									callbackTask?.let { taskScope.notifyTaskFinished(it) }
									if (!taskScope.isOpen) return
									if (output.isOk) {
										levelCardBlockView.notifySuccess(output.value)
									}
									if (output.isErr) {
										val cause = output.error
										logError(cause) { "Failure to get home data" }
										// An authorization error navigates away and leaves the
										// card as it is. I/O errors show the connection message,
										// and anything else shows the server message.
										when (cause) {
											is NotAuthorizedError -> goToAuthorization()
											is IoException -> levelCardBlockView.notifyError(getResString(R.string.connectionFailure))
											else -> levelCardBlockView.notifyError(getResString(R.string.serverError))
										}
									}
								}
							})
							callbackTask?.let { taskScope.notifyTaskStarted(it) }
						}
					} catch (throwable: Throwable) {
						logError(throwable)
						if (taskScope.isOpen) {
							var callbackTask: Task? = null
							callbackTask = doInUiThread(object : Action {
								override fun run() {
									callbackTask?.let { taskScope.notifyTaskFinished(it) }
									if (taskScope.isOpen) {
										levelCardBlockView.notifyError(getResString(R.string.serverError))
									}
								}
							})
							callbackTask?.let { taskScope.notifyTaskStarted(it) }
						}
					}
				} finally {
					// This runs whether loading succeeded or threw, and it reports the task
					// finished without checking the inner scope.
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
			// onOpen fails outright if the thread reports it is already started.
			throw RuntimeException("Service is already started")
		}
		// Cancel stops the thread without waiting and closes the inner scope. A NotNeededException
		// from stopping is only recorded to Crashlytics.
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
		thisTaskScope.notifyTaskStarted(startedTask)
		task = startedTask
		
		val transactionsViewController = object : TransactionsViewController() {
			override fun goToAuthorization() { this@BonusHistoryViewController.goToAuthorization() }
		}
		
		val partiesViewController = object : PartiesViewController() {
			override fun goToAuthorization() { this@BonusHistoryViewController.goToAuthorization() }
		}
		
		tabsView1.open(
			containerView = tabsContainerView,
			tabs = ListFromArray(
				arrayOf<TabsView1.Tab<*>>(
					object : TabsView1.Tab<Unit>() {
						override val name get() = getResString(R.string.transactions)
						override val initialState get() = Unit
						override val viewController = transactionsViewController
					},
					object : TabsView1.Tab<Unit>() {
						override val name get() = getResString(R.string.expirationTime)
						override val initialState get() = Unit
						override val viewController = partiesViewController
					}
				),
				true
			),
			selectedTabIndex = when(initialTab) {
				BonusHistoryTab.Transactions -> 0
				BonusHistoryTab.Parties -> 1
			}
		)
	}
}
