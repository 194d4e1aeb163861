/*
 * Converts an entry's absolute path into one relative to this folder.
 */
package ic.storage.fs.ext

import ic.storage.fs.Folder
import ic.storage.fs.FsEntry

fun Folder.getRelativePath(of: FsEntry): String {
	return of.absolutePath.let(::relativizePath)
}
