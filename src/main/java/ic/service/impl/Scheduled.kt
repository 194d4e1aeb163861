/*
 * Singleton Throwable that the non-blocking stop hook declares it may throw.
 */
package ic.service.impl

object Scheduled : Throwable()
