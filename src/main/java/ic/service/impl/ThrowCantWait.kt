/*
 * Throws a RuntimeException that refuses to wait while a restart is scheduled.
 */
package ic.service.impl

fun throwCantWait(): Nothing {
	throw RuntimeException(
		"The service is scheduled to restart. Waiting for it now may cause" +
		" inconsistencies."
	)
}
