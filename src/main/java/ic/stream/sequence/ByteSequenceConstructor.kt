/*
 * Factory that wraps a ByteArray in a ByteSequenceFromByteArray.
 */
package ic.stream.sequence

import ic.stream.sequence.frombytearray.ByteSequenceFromByteArray

fun ByteSequence (bytes: ByteArray) : ByteSequenceFromByteArray = ByteSequenceFromByteArray(bytes)
