/*
 * Declares removal with three failure policies on top of removeOrThrowNotExists: throw
 * NotExistsException, report it to Crashlytics and continue, or replace it with a
 * RuntimeException.
 */
package ic.ifaces.removable

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.throwables.NotExistsException

interface Removable {

	fun removeIfExists() {
		try { removeOrThrowNotExists() }
		catch (e: NotExistsException) { Firebase.crashlytics.recordException(e) }
	}

	fun remove() {
		try { removeOrThrowNotExists() }
		catch (e: NotExistsException) { throw RuntimeException() }
	}

	@Throws(NotExistsException::class)
	fun removeOrThrowNotExists()
}
