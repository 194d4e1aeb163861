/*
 * Properties shared by files and folders: timestamp, location, sizes and removal.
 */
package ic.storage.fs

import ic.util.time.Time

interface FsEntry {

	val modifiedAt: Time

	val parent: Folder?

	val name: String

	val absolutePath: String

	val sizeInBytes: Long

	val freeSpaceInBytes: Long

	fun remove()

	companion object

}
