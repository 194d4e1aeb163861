/*
 * Looks up a name and casts it to File, failing otherwise.
 */
package ic.storage.fs.ext

import ic.storage.fs.File
import ic.storage.fs.Folder

fun Folder.getFileOrThrow(name: String): File {
	return getItemOrThrowNotExists(name = name) as File
}
