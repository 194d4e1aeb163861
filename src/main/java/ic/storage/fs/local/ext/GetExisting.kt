/*
 * Looks up existing local entries through the platform's local filesystem engine. The Folder
 * variants cast the result, so a path naming a file gives a ClassCastException. getExisting turns
 * a missing entry into a RuntimeException.
 */
package ic.storage.fs.local.ext

import ic.base.platform.AndroidBasePlatform
import ic.base.throwables.NotExistsException
import ic.storage.fs.Folder
import ic.storage.fs.FsEntry

fun FsEntry.Companion.getExistingOrThrowNotExists(path: String): FsEntry {
	return AndroidBasePlatform.storageEngine.localFsEngine.getEntryOrThrowNotExists(path)
}


fun Folder.Companion.getExistingOrThrowNotExists(path: String): Folder {
	return FsEntry.getExistingOrThrowNotExists(path) as Folder
}


fun Folder.Companion.getExisting(path: String): Folder {

	try {
		return getExistingOrThrowNotExists(path)
	} catch (e: NotExistsException) {
		throw RuntimeException("path: $path")
	}

}
