/*
 * Declares the path-based operations a local file system backend provides: look up an existing
 * entry, or create a folder or file that must not exist yet.
 */
package ic.storage.fs.local.impl

import ic.base.throwables.AlreadyExistsException
import ic.base.throwables.NotExistsException
import ic.storage.fs.File
import ic.storage.fs.Folder
import ic.storage.fs.FsEntry
import java.io.IOException

interface LocalFsEngine {

	@Throws(NotExistsException::class)
	fun getEntryOrThrowNotExists (path: String): FsEntry

	@Throws(AlreadyExistsException::class)
	fun createFolderOrThrowAlreadyExists (path: String): Folder

	@Throws(AlreadyExistsException::class, IOException::class)
	fun createFileOrThrowAlreadyExists (path: String): File

}
