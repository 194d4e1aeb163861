/*
 * Creates child folders by name and turns an already-exists failure into a RuntimeException
 * carrying the name.
 */
package ic.storage.fs.ext

import ic.base.throwables.AlreadyExistsException
import ic.base.throwables.NotExistsException
import ic.storage.fs.Folder
import ic.storage.fs.FsEntry

fun Folder.createFolderIfNotExists(name: String): Folder {

	fun getOld(): FsEntry? = try {
		getItemOrThrowNotExists(name = name)
	} catch (e: NotExistsException) {
		null
	}

	fun create(): Folder {
		try {
			return createFolderOrThrowAlreadyExists(name = name)
		} catch (e: AlreadyExistsException) {
			throw RuntimeException("name: $name")
		}
	}

	// An existing entry is cast to Folder, so an existing file makes this throw
	// ClassCastException, and only a missing name leads to create.
	return getOld() as Folder? ?: create()
}


@Throws
fun Folder.createFolder(name: String): Folder {
	try {
		return createFolderOrThrowAlreadyExists(name = name)
	} catch (e: AlreadyExistsException) {
		throw RuntimeException("name: $name")
	}
}
