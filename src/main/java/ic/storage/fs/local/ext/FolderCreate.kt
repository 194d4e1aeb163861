/*
 * Creates local folders through the platform's local filesystem engine. The create variants turn
 * an already existing entry into a RuntimeException with the path that was tried.
 */
package ic.storage.fs.local.ext

import ic.base.platform.AndroidBasePlatform
import ic.base.throwables.AlreadyExistsException
import ic.storage.fs.Folder

fun Folder.Companion.createOrThrowAlreadyExists(path: String): Folder {
	return AndroidBasePlatform.storageEngine.localFsEngine.createFolderOrThrowAlreadyExists(path)
}


fun Folder.Companion.create(path: String): Folder {

	try {
		return createOrThrowAlreadyExists(path)
	} catch (e: AlreadyExistsException) {
		throw RuntimeException("path: $path")
	}

}


fun Folder.Companion.create(baseFolder: Folder, relativePath: String): Folder {

	// The path is resolved up front so the error message shows the full path rather than the
	// relative one.
	val path = baseFolder.absolutizePath(relativePath)

	try {
		return createOrThrowAlreadyExists(path)
	} catch (e: AlreadyExistsException) {
		throw RuntimeException("path: $path")
	}

}
