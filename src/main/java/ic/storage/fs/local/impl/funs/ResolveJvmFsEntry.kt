/*
 * Wraps a File as JvmFolder when it is a directory and as JvmFile otherwise. A path that does not
 * exist therefore becomes a JvmFile.
 */
package ic.storage.fs.local.impl.funs

import ic.base.annotations.Valid
import ic.storage.fs.local.impl.JvmFile
import ic.storage.fs.local.impl.JvmFolder
import ic.storage.fs.local.impl.JvmFsEntry
import java.io.File

internal fun resolveJvmFsEntry (@Valid javaFile: File): JvmFsEntry =
	if (javaFile.isDirectory) {
		JvmFolder(javaFile)
	} else {
		JvmFile(javaFile)
	}

@JvmName("resolveJvmFsEntryOnReceiver")
internal fun File.resolveJvmFsEntry (): JvmFsEntry = resolveJvmFsEntry(this)
