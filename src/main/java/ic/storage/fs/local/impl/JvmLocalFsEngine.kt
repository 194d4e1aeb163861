/*
 * Maps path strings onto java.io.File, wrapping existing entries as JvmFolder or JvmFile and
 * creating missing ones along with their parent folders. getEntryOrThrowNotExists passes the path
 * to File unchanged, while both create methods first resolve it against workdir and then set
 * permissions on the result.
 */
package ic.storage.fs.local.impl

import ic.base.throwables.AlreadyExistsException
import ic.base.throwables.NotExistsException
import ic.storage.fs.Folder
import ic.storage.fs.FsEntry
import ic.storage.fs.local.workdir
import ic.storage.fs.local.impl.funs.resolveJvmFsEntry
import ic.storage.fs.local.impl.funs.setFilePermissions
import java.io.File
import java.io.IOException

object JvmLocalFsEngine : LocalFsEngine {

	@Throws(NotExistsException::class)
	override fun getEntryOrThrowNotExists (path: String): FsEntry {
		val javaFile = File(path)
		if (!javaFile.exists()) throw NotExistsException
		return resolveJvmFsEntry(javaFile)
	}

	@Throws(AlreadyExistsException::class)
	override fun createFolderOrThrowAlreadyExists (path: String): Folder {

		val absolutePath = workdir.absolutizePath(path)

		val javaFolder = File(absolutePath)
		if (javaFolder.exists()) throw AlreadyExistsException

		// mkdirs also creates any missing ancestors, so the recursive permission pass covers the
		// whole new subtree.
		javaFolder.mkdirs()
		setFilePermissions(absolutePath, isRecursive = true)

		return JvmFolder(javaFolder)
	}

	@Throws(AlreadyExistsException::class, IOException::class)
	override fun createFileOrThrowAlreadyExists (path: String): ic.storage.fs.File {

		val absolutePath = workdir.absolutizePath(path)

		val javaFile = File(absolutePath)
		if (javaFile.exists()) throw AlreadyExistsException

		// parentFile is null only when the path has no parent component, such as a file system
		// root.
		val parentFile = javaFile.parentFile ?: throw RuntimeException("Can't get parent directories for $absolutePath")
		// For "a/b/c.txt", this creates a and a/b if they are missing; createNewFile below may
		// throw IOException.
		parentFile.mkdirs()

		javaFile.createNewFile()
		setFilePermissions(absolutePath, isRecursive = false)

		return JvmFile(javaFile)
	}

}
