/*
 * UI-thread step carrying the loaded services and fuel types; run delegates to the companion
 * extension in StationLayoutViewController, which can reach the controller's private list
 * controllers.
 */
package com.lanvovel.mellevo.ui.common.station

import com.lanvovel.mellevo.api.models.Service
import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action

internal class ServicesAndFuelTypesLoadedAction(
	internal var task: Task?,
	internal val taskScope: TaskScope,
	internal val controller: StationLayoutViewController,
	internal val servicesAndFuelTypes: List<Service>,
) : Action {

	override fun run(): Unit = with(StationLayoutViewController) {
		servicesAndFuelTypes.let { servicesAndFuelTypes ->
			run(servicesAndFuelTypes = servicesAndFuelTypes)
		}
	}
}
