/*
 * Creates files in a folder by name. createFileReplacing looks up the name and keeps an existing
 * File unchanged, without clearing its content. Any other entry under that name is removed and a
 * new file is created in its place. When the folder is Mutable, the whole lookup-and-create runs
 * under its mutex.
 */
package ic.storage.fs.ext

import ic.base.throwables.AlreadyExistsException
import ic.base.throwables.NotExistsException
import ic.ifaces.mutable.Mutable
import ic.storage.fs.File
import ic.storage.fs.Folder
import ic.storage.fs.FsEntry

fun Folder.createFile(name: String): File {
	try {
		return createFileOrThrowAlreadyExists(name = name)
	} catch (e: AlreadyExistsException) {
		throw AlreadyExistsException.Runtime()
	}
}


fun Folder.createFileReplacing(name: String): File {

	fun getOld(): FsEntry? = try {
		getItemOrThrowNotExists(name = name)
	} catch (e: NotExistsException) {
		null
	}

	fun create(): File {
		return createFile(name = name)
	}

	if (this is Mutable) {
		val mutex = mutex

		mutex.seize()

		return try {
			getOld()
				?.let { old ->
					when (old) {
						is File -> old
						else -> {
							old.remove()
							create()
						}
					}
				} ?: create()
		} finally {
			mutex.release()
		}

	} else {
		return getOld()
			?.let { old ->
				when (old) {
					is File -> old
					else -> {
						old.remove()
						create()
					}
				}
			} ?: create()
	}
}
