/*
 * Writes bytes to a file in a given directory, optionally through a temporary file that close
 * renames onto the target name. Any failure while writing or closing deletes the file being
 * written, and cancel discards it. With temporary files, the target therefore keeps its old
 * content unless close succeeds.
 */
package ic.storage.fs.local.impl

import ic.base.throwables.IoException
import ic.cmd.bash.bashPureSingleQuote
import ic.storage.fs.local.impl.funs.makeTmpFileName
import ic.stream.output.ByteOutput
import ic.system.localcmd.LocalCmdSession

import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.io.IOException

internal class JvmFileOutput (
	private val parentJavaFile: java.io.File,
	private val javaFileName: String,
	private val toUseTemporaryFiles: Boolean
) : ByteOutput {

	private val javaFile = if (toUseTemporaryFiles) {
		java.io.File(parentJavaFile, makeTmpFileName())
	} else {
		java.io.File(parentJavaFile, javaFileName)
	}

	/**
	 * Opening the stream here creates or truncates the file at construction; without temporary
	 * files, that file is the target itself.
	 */
	private val javaOutputStream = BufferedOutputStream(FileOutputStream(javaFile))

	override fun putByte(byte: Byte) = try {
		try {
			javaOutputStream.write(byte.toInt())
		} catch (e: IOException) {
			throw IoException.Runtime(e)
		}
	} catch (t: Throwable) {
		javaFile.delete()
		throw t
	}

	override fun close() {
		try {
			try {
				javaOutputStream.flush()
				javaOutputStream.close()
			} catch (e: IOException) {
				throw IoException.Runtime(e)
			}
			if (toUseTemporaryFiles) {
				// Move the temporary file into place under its target name
				val command = "mv -f ${bashPureSingleQuote(javaFile.name)} ${bashPureSingleQuote(javaFileName)}"
				val result = LocalCmdSession("/bin/sh", parentJavaFile.absolutePath).executeCommand(command)
				// Any output from mv is treated as a failure.
				if (result.isNotEmpty) {
					throw RuntimeException("$command\n$result")
				}
			}
		} catch (t: Throwable) {
			javaFile.delete()
			throw t
		}
	}

	override fun cancel() {
		try {
			javaOutputStream.close()
		} catch (ignored: IOException) {}
		javaFile.delete()
	}

}
