/*
 * File entry with a length that opens byte input and output streams.
 */
package ic.storage.fs

import ic.stream.input.ByteInput
import ic.stream.output.ByteOutput

interface File: FsEntry {

	val length: Long

	fun openInput(): ByteInput
	fun openOutput(): ByteOutput

	companion object

}
