/*
 * Resolves the JVM working directory from the user.dir system property into a Folder once. A
 * missing directory fails with a RuntimeException carrying the path.
 */
package ic.storage.fs.local

import ic.base.throwables.NotExistsException
import ic.storage.fs.Folder
import ic.storage.fs.local.ext.getExistingOrThrowNotExists

val workdir: Folder = run {
	val path = System.getProperty("user.dir")!!
	try {
		Folder.getExistingOrThrowNotExists(
			path = path
		)
	} catch (e: NotExistsException) {
		throw RuntimeException("path: $path")
	}
}
