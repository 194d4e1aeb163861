/*
 * Removes named children either strictly, with a runtime failure carrying the name, or silently
 * when the name is absent.
 */
package ic.storage.fs.ext

import ic.base.throwables.NotExistsException
import ic.storage.fs.Folder

fun Folder.removeOrThrowNotExists(name: String) {
	getItemOrThrowNotExists(name = name).remove()
}


fun Folder.remove(name: String) {
	try {
		removeOrThrowNotExists(name = name)
	} catch (e: NotExistsException) {
		throw RuntimeException("name: $name")
	}
}


/**
 * Only NotExistsException is swallowed, so other removal failures still propagate.
 */
fun Folder.removeIfExists(name: String) {
	try {
		removeOrThrowNotExists(name = name)
	} catch (e: NotExistsException) {}
}
