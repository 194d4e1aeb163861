/*
 * Implements Folder over an existing local directory, using java.io for lookups and creation and
 * shell commands for copy, move, symbolic links and emptying. Names pass through encodeFileName
 * before reaching the disk and through decodeFileName when listed by getItemsNames. Returned
 * entries are built by resolveJvmFsEntry or as JvmFile or JvmFolder, whose constructors require
 * the entry to exist on disk.
 */
package ic.storage.fs.local.impl

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.annotations.Valid
import ic.base.assert_.AssertException
import ic.base.escape.breakable.Break
import ic.base.escape.skippable.Skip
import ic.base.throwables.AlreadyExistsException
import ic.base.throwables.NotExistsException
import ic.cmd.bash.bashPureSingleQuote
import ic.storage.fs.Folder
import ic.storage.fs.FsEntry
import ic.storage.fs.local.impl.funs.decodeFileName
import ic.storage.fs.local.impl.funs.encodeFileName
import ic.storage.fs.local.impl.funs.resolveJvmFsEntry
import ic.storage.fs.local.impl.funs.setFilePermissions
import ic.struct.collection.Collection
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.struct.set.finite.FiniteSet
import ic.system.localcmd.localBashSession

import java.nio.file.Paths

internal class JvmFolder (@Valid javaFile: java.io.File) : JvmFsEntry(
	javaFile
), Folder {

	/**
	 * Construction fails unless the directory already exists, so each JvmFolder points at a real
	 * directory when it is created.
	 */
	init {
		if (!javaFile.exists()) {
			throw AssertException(javaFile.absolutePath + " not exists")
		}
		if (!javaFile.isDirectory) {
			throw AssertException(null)
		}
	}

	override fun getItemsNames(): FiniteSet<String> {
		val list = javaFile.list()
		return DefaultEditableSet<String>().apply {
			// A Break stops the iteration, a Skip only drops the current entry
			try {
				for (jvmName in list) {
					try {
						// addIfNotExists collapses two disk names that decode to the same name
						// into a single entry.
						addIfNotExists(jvmName.decodeFileName())
					} catch (skip: Skip) {
						Firebase.crashlytics.recordException(skip)
					}
				}
			} catch (b: Break) {}
		}
	}

	override fun getItems(): Collection<JvmFsEntry> {
		val javaList = javaFile.listFiles()
		val destList: EditableList<JvmFsEntry> = DefaultEditableList()
		try {
			for (jfile in javaList) {
				try {
					destList.add(jfile.resolveJvmFsEntry())
				} catch (skip: Skip) {
					Firebase.crashlytics.recordException(skip)
				}
			}
		} catch (b: Break) {}
		return destList
	}

	override fun getItemOrThrowNotExists(name: String): FsEntry {
		val file = java.io.File(javaFile, name.encodeFileName())
		if (!file.exists()) {
			throw NotExistsException
		}
		return file.resolveJvmFsEntry()
	}

	override fun createFileOrThrowAlreadyExists(name: String): ic.storage.fs.File {
		val file = java.io.File(javaFile, name.encodeFileName())
		// Existence is checked before creating because the returned JvmFile asserts that the file
		// exists, so createNewFile has to have succeeded.
		if (file.exists()) {
			throw AlreadyExistsException
		}
		file.createNewFile()
		file.absolutePath.setFilePermissions(false)
		return JvmFile(file)
	}

	override fun createFolderOrThrowAlreadyExists(name: String): Folder {
		val file = java.io.File(javaFile, name.encodeFileName())
		if (file.exists()) {
			throw AlreadyExistsException
		}
		file.mkdir()
		file.absolutePath.setFilePermissions(true)
		return JvmFolder(file)
	}

	override fun copyReplacing(name: String, item: FsEntry) {
		if (item !is JvmFsEntry) {
			throw NotImplementedError()
		}
		// The target is removed first so cp places item under name rather than inside an existing
		// folder of that name. -r also copies folders.
		localBashSession.executeCommand(
			"rm -rf " + bashPureSingleQuote(javaFile.absolutePath + "/" + name.encodeFileName())
		)
		localBashSession.executeCommand(
			"cp -rf ${bashPureSingleQuote(item.absolutePath)} " +
			bashPureSingleQuote(javaFile.absolutePath + "/" + name.encodeFileName())
		)
	}

	override fun moveReplacing(name: String, item: FsEntry) {
		if (item !is JvmFsEntry) {
			throw NotImplementedError()
		}
		// Both steps run as one script, and any output, such as an error from rm or mv, is taken
		// as failure.
		val command = (
			"rm -rf ${bashPureSingleQuote(javaFile.absolutePath + "/" + name.encodeFileName())};" +
			"mv -f ${bashPureSingleQuote(item.absolutePath)} ${bashPureSingleQuote(javaFile.absolutePath + "/" + name.encodeFileName())}"
		)
		val result = localBashSession.executeScript(command)
		if (result.isNotEmpty) {
			throw AssertException(command + "\n" + result)
		}
	}

	override fun absolutizePath(relativePath: String): String {
		// Paths starting with / or ~ are returned unchanged, and others are joined to this folder,
		// so in /data/x "a/b" becomes "/data/x/a/b".
		if (relativePath.startsWith("/") || relativePath.startsWith("~")) return relativePath
		return javaFile.absolutePath + "/" + relativePath
	}

	/**
	 * For /data/x and /data/x/a/b this gives "a/b"; a path outside the folder gives a result with
	 * .. segments.
	 */
	override fun relativizePath(absolutePath: String) = Paths.get(javaFile.absolutePath).relativize(
		Paths.get(absolutePath)
	).toString()

	override fun createSymbolicLinkOrThrowAlreadyExists(name: String, linkPath: String) {

		// The check uses the encoded name, which matches the path the link is created at below.
		if ((java.io.File(javaFile, name.encodeFileName())).exists()) {
			throw AlreadyExistsException
		}

		val path = javaFile.absolutePath + "/" + name.encodeFileName()

		// ln -s stores linkPath as given, without resolving it first.
		localBashSession.executeCommand("ln -s ${bashPureSingleQuote(linkPath)} ${bashPureSingleQuote(path)}")
		path.setFilePermissions(false)

	}

	override fun empty() {
		// The glob removes the folder's contents but keeps the folder itself.
		localBashSession.executeCommand("rm -rf ${bashPureSingleQuote(javaFile.absolutePath)}/*")
	}

	override fun toString() = absolutePath

}
