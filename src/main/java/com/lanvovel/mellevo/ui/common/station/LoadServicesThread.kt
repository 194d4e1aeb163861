/*
 * Background thread that fetches a station's services and fuel types and turns the outcome into
 * exactly one UI-thread action: the loaded list, going to authorization, a connection failure, a
 * server message or a generic server error. Each branch checks that the scope is still open before
 * posting, and registers the posted task with the scope as started. The action later reports that
 * task finished.
 */
package com.lanvovel.mellevo.ui.common.station

import com.lanvovel.mellevo.io.stations.getStationServicesAndFuelTypes
import com.lanvovel.mellevo.model.Station
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.design.task.scope.CloseableTaskScope
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ua.mellevo.common.log.logWarning
import ua.mellevo.common.network.error.NotAuthorizedError

internal class LoadServicesThread(
	private val taskScope: CloseableTaskScope,
	private val station: Station,
	private val controller: StationLayoutViewController,
) : Thread() {

	// Each action keeps its own UI-thread task so it can report it finished when it runs
	override fun toDoInBackground() {

		try {
			// Blocking fetch by station id, run here off the UI thread.
			val servicesAndFuelTypes = getStationServicesAndFuelTypes(
				stationId = station.id,
			)
			if (taskScope.isOpen) {
				val action = ServicesAndFuelTypesLoadedAction(
					task = null,
					taskScope = taskScope,
					controller = controller,
					servicesAndFuelTypes = servicesAndFuelTypes,
				)
				// The action is built before its task exists, so the task returned by doInUiThread
				// is stored back on it afterwards.
				action.task = doInUiThread(action)
				action.task?.let(taskScope::notifyTaskStarted)
			}
		} catch (error: NotAuthorizedError) {
			if (taskScope.isOpen) {
				val action = GoToAuthorizationAction(
					task = null,
					taskScope = taskScope,
					controller = controller,
				)
				action.task = doInUiThread(action)
				action.task?.let(taskScope::notifyTaskStarted)
			}
		} catch (error: IoException) {
			if (taskScope.isOpen) {
				val action = ConnectionFailureAction(
					task = null,
					taskScope = taskScope,
					controller = controller,
				)
				action.task = doInUiThread(action)
				action.task?.let(taskScope::notifyTaskStarted)
			}
		} catch (error: MessageException) {
			if (taskScope.isOpen) {
				val action = MessageErrorAction(
					task = null,
					taskScope = taskScope,
					controller = controller,
					e = error,
				)
				action.task = doInUiThread(action)
				action.task?.let(taskScope::notifyTaskStarted)
			}
		} catch (error: Exception) {
			taskScope.logWarning(error, "Uncaught")
			if (taskScope.isOpen) {
				val action = ServerErrorAction(
					task = null,
					taskScope = taskScope,
					controller = controller
				)
				action.task = doInUiThread(action)
				action.task?.let(taskScope::notifyTaskStarted)
			}
		}
	}
}
