/*
 * Folder entry that lists, looks up, creates, copies, moves and links named children. The throwing
 * methods report a missing or existing name by exception, and the ext helpers wrap them into
 * nullable, if-exists or runtime-failing forms.
 */
package ic.storage.fs

import ic.base.annotations.Throws
import ic.ifaces.emptiable.Emptiable
import ic.struct.collection.Collection
import ic.struct.set.finite.FiniteSet

interface Folder: FsEntry, Emptiable {

	@Throws fun getItemsNames(): FiniteSet<String>

	fun absolutizePath(relativePath: String): String
	fun relativizePath(absolutePath: String): String

	@Throws fun getItemOrThrowNotExists(name: String): FsEntry

	@Throws fun copyReplacing(name: String, item: FsEntry)
	@Throws fun moveReplacing(name: String, item: FsEntry)


	@Throws fun createFileOrThrowAlreadyExists(name: String): File
	@Throws fun createFolderOrThrowAlreadyExists(name: String): Folder

	@Throws fun createSymbolicLinkOrThrowAlreadyExists(name: String, linkPath: String)

	@Throws fun getItems(): Collection<FsEntry>

	companion object

}
