/*
 * Two policies over stopNonBlockingOrThrowNotNeeded: stopNonBlockingIfNeeded reports a
 * NotNeededException to Crashlytics and returns, while stopNonBlocking turns it into a
 * RuntimeException.
 */
package ic.ifaces.stoppable.ext

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.throwables.NotNeededException
import ic.ifaces.stoppable.Stoppable

fun Stoppable.stopNonBlockingIfNeeded() {
	try { stopNonBlockingOrThrowNotNeeded() }
	catch (e: NotNeededException) { Firebase.crashlytics.recordException(e) }
}


fun Stoppable.stopNonBlocking() {
	try { stopNonBlockingOrThrowNotNeeded() }
	catch (e: NotNeededException) { throw RuntimeException() }
}
