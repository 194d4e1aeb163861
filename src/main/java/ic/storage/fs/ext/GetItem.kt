/*
 * Name lookups that turn a missing entry into null or into a RuntimeException carrying the name.
 */
package ic.storage.fs.ext

import ic.base.throwables.NotExistsException
import ic.storage.fs.Folder
import ic.storage.fs.FsEntry

fun Folder.getItemOrNull(name: String): FsEntry? {
	try {
		return getItemOrThrowNotExists(name = name)
	} catch (e: NotExistsException) {
		return null
	}
}


fun Folder.getItem(name: String): FsEntry {
	try {
		return getItemOrThrowNotExists(name = name)
	} catch (e: NotExistsException) {
		throw RuntimeException("name: $name")
	}
}
