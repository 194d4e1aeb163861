/*
 * Throw RuntimeExceptions that refuse a stop while a thread waits for the start, or a restart
 * while a thread waits for the stop.
 */
package ic.service.impl

fun throwWaitingForStart() {
	throw RuntimeException(
		"There is at least one thread waiting for the service to start." +
		" Stopping it now may cause state inconsistencies."
	)
}


fun throwWaitingForStop() {
	throw RuntimeException(
		"There is at least one thread waiting for the service to stop." +
		" Restarting it now may cause state inconsistencies."
	)
}
