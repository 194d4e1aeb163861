/*
 * Sums file lengths recursively, and a directory that cannot be listed counts as zero bytes.
 */
package ic.storage.fs.local.impl.funs

import java.io.File

internal fun getJavaFileSizeInBytes (javaFile: File): Long =
	if (javaFile.isDirectory) {
		javaFile.listFiles()?.sumOf { getJavaFileSizeInBytes(it) } ?: 0L
	} else {
		javaFile.length()
	}
