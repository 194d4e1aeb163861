/*
 * Reads a whole file into a buffer and always closes the input.
 */
package ic.storage.fs.ext

import ic.storage.fs.File
import ic.stream.input.ext.readToByteBuffer
import ic.stream.sequence.ByteSequence

fun File.read(): ByteSequence {

	val input = openInput()

	try {
		return input.readToByteBuffer()
	}
	finally {
		input.close()
	}
}
