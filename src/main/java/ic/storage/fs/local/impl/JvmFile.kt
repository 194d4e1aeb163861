/*
 * Wraps an existing, non-directory java.io.File as a File. Length and reads go straight to the
 * file, while writes go through JvmFileOutput, which needs the parent directory to place its
 * output.
 */
package ic.storage.fs.local.impl

import ic.base.annotations.Valid
import ic.base.assert_.AssertException
import ic.storage.fs.File
import ic.storage.impl.toUseTemporaryFiles
import ic.stream.input.ByteInput
import ic.stream.input.fromis.ByteInputFromInputStream
import ic.stream.output.ByteOutput

import java.io.BufferedInputStream
import java.io.FileInputStream

internal class JvmFile (@Valid javaFile: java.io.File) : JvmFsEntry(javaFile), File {

	/**
	 * Caches the parent directory. It is filled in init and refilled by the parentJavaFile getter
	 * if it is still null.
	 */
	private var parentJavaFileField: java.io.File? = null

	init {
		if (!javaFile.exists()) {
			throw AssertException(null)
		}
		if (javaFile.isDirectory) {
			throw AssertException(null)
		}
		parentJavaFileField = parentJavaFile
	}

	override val length get() = javaFile.length()

	override fun openInput(): ByteInput = ByteInputFromInputStream(BufferedInputStream(FileInputStream(javaFile)))

	private val parentJavaFile: java.io.File? get() {
		var parentJavaFile = parentJavaFileField
		if (parentJavaFile == null) {
			parentJavaFile = javaFile.parentFile
			parentJavaFileField = parentJavaFile
		}
		return parentJavaFile
	}

	/**
	 * Whether the output writes through a temporary file comes from the shared toUseTemporaryFiles
	 * setting.
	 */
	override fun openOutput(): ByteOutput = JvmFileOutput(parentJavaFile!!, javaFile.name, toUseTemporaryFiles)

}
