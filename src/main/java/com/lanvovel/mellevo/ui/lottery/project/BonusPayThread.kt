/*
 * Background worker for a bonus purchase. It calls buyChance with the order id and chance count,
 * then, only while taskScope is open, posts one UI action chosen by outcome: success, not
 * authorized, I/O failure or any other Exception. Each posted task is reported started to the same
 * scope its action later reports finished to. The thread's own task, held in taskRef, is reported
 * to thisTaskScope through the finished action on normal return, or through the aborted action
 * when a throwable escapes.
 */
package com.lanvovel.mellevo.ui.lottery.project

import com.lanvovel.mellevo.io.lottery.buyChance
import ic.base.throwables.IoException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.design.task.scope.TaskScope
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import kotlin.jvm.internal.Ref
import ua.mellevo.common.network.error.NotAuthorizedError

class BonusPayThread(
	private val taskScope: CloseableTaskScope,
	private val thisTaskScope: TaskScope,
	private val taskRef: Ref.ObjectRef<Task?>,
	private val orderId: String,
	private val chancesCount: Int,
	private val controller: LotteryProjectViewController,
) : Thread() {

	override fun toDoInBackground() {
		val scope: TaskScope = taskScope
		try {
			try {
				buyChance(orderId, chancesCount)

				if (scope.isOpen) {
					// The ref is filled only after doInUiThread returns, so an action that runs
					// before then sees null and skips its notifyTaskFinished call.
					val uiTaskRef = Ref.ObjectRef<Task?>()
					uiTaskRef.element = doInUiThread(
						BonusPaySuccessAction(
							taskRef = uiTaskRef,
							scope = scope,
							controller = controller,
							chancesCount = chancesCount,
						)
					)
					val uiTask = uiTaskRef.element
					if (uiTask != null) {
						scope.notifyTaskStarted(uiTask)
					}
				} else Unit
			} catch (e: NotAuthorizedError) {
				if (scope.isOpen) {
					val uiTaskRef = Ref.ObjectRef<Task?>()
					uiTaskRef.element = doInUiThread(
						BonusPayAuthorizationAction(
							taskRef = uiTaskRef,
							scope = scope,
							controller = controller,
						)
					)
					val uiTask = uiTaskRef.element
					if (uiTask != null) {
						scope.notifyTaskStarted(uiTask)
					}
				} else Unit
			} catch (e: IoException) {
				if (scope.isOpen) {
					val uiTaskRef = Ref.ObjectRef<Task?>()
					uiTaskRef.element = doInUiThread(
						BonusPayIoErrorAction(
							taskRef = uiTaskRef,
							scope = scope,
							controller = controller,
						)
					)
					val uiTask = uiTaskRef.element
					if (uiTask != null) {
						scope.notifyTaskStarted(uiTask)
					}
				} else Unit
			} catch (e: Exception) {
				// Catch clauses are tried in order, so this one only sees exceptions the two
				// earlier clauses did not match. The same scope is passed as both scope and
				// backgroundScope.
				if (scope.isOpen) {
					val uiTaskRef = Ref.ObjectRef<Task?>()
					uiTaskRef.element = doInUiThread(
						BonusPayErrorAction(
							taskRef = uiTaskRef,
							scope = scope,
							backgroundScope = scope,
							e = e,
							controller = controller,
						)
					)
					val uiTask = uiTaskRef.element
					if (uiTask != null) {
						scope.notifyTaskStarted(uiTask)
					}
				} else Unit
			}
		} catch (throwable: Throwable) {
			doInUiThread(
				BonusPayAbortedAction(
					taskRef = taskRef,
					scope = thisTaskScope,
				)
			)
			throw throwable
		}
		doInUiThread(
			BonusPayFinishedAction(
				taskRef = taskRef,
				scope = thisTaskScope,
			)
		)
	}
}
