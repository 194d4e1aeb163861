/*
 * Defines a stoppable service that can be started with or without blocking and reports whether it
 * is working.
 */
package ic.service

import ic.base.annotations.Blocking
import ic.ifaces.stoppable.Stoppable

interface Service : Stoppable {

	val isWorking :Boolean


	@Blocking
	fun startBlockingOrThrowNotNeeded()

	fun startNonBlockingOrThrowNotNeeded()

}
