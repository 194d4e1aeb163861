/*
 * Starts blocking, turning NotNeededException into an "already started" RuntimeException.
 */
package ic.service.ext

import ic.base.throwables.NotNeededException
import ic.service.Service

fun Service.startBlocking() {
	try {
		startBlockingOrThrowNotNeeded()
	} catch (e: NotNeededException) {
		throw RuntimeException("Service is already started")
	}
}
