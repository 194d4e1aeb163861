/*
 * Creates local files through the platform's local filesystem engine, either by absolute path or
 * relative to a base folder. The OrThrowAlreadyExists variants let the caller handle an existing
 * entry. The plain create variants turn that case into a RuntimeException naming the path.
 */
package ic.storage.fs.local.ext

import ic.base.platform.AndroidBasePlatform
import ic.base.throwables.AlreadyExistsException
import ic.base.throwables.WrongTypeException
import ic.storage.fs.File
import ic.storage.fs.Folder

fun File.Companion.createOrThrowAlreadyExists(path: String): File {

	try {
		return AndroidBasePlatform.storageEngine.localFsEngine.createFileOrThrowAlreadyExists(path)
	} catch (e: WrongTypeException) {
		throw RuntimeException("path: $path")
	}

}


fun File.Companion.create(path: String): File {

	try {
		return createOrThrowAlreadyExists(path)
	} catch (e: AlreadyExistsException) {
		throw RuntimeException("path: $path")
	}

}


fun File.Companion.createOrThrowAlreadyExists(baseDirectory: Folder, relativePath: String): File {
	return createOrThrowAlreadyExists(path = baseDirectory.absolutizePath(relativePath))
}


fun File.Companion.create(baseDirectory: Folder, relativePath: String): File {

	try {
		return createOrThrowAlreadyExists(baseDirectory, relativePath)
	} catch (e: AlreadyExistsException) {
		throw RuntimeException("baseDirectory: $baseDirectory, relativePath: $relativePath")
	}

}
