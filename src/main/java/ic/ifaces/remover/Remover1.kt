/*
 * Item-taking counterpart of Removable: implementers throw NotExistsException when the item is
 * absent, removeIfExists reports that to Crashlytics and returns, and remove turns it into a
 * RuntimeException.
 */
package ic.ifaces.remover

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.throwables.NotExistsException

interface Remover1<Arg> {

	fun removeIfExists(item: Arg) {
		try { removeOrThrowNotExists(item) }
		catch (e: NotExistsException) { Firebase.crashlytics.recordException(e) }
	}

	fun remove(item: Arg) {
		try { removeOrThrowNotExists(item) }
		catch (e: NotExistsException) { throw RuntimeException() }
	}

	@Throws(NotExistsException::class)
	fun removeOrThrowNotExists(arg: Arg)
}
