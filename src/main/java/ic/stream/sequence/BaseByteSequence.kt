/*
 * Base class for byte sequences whose toString decodes all their bytes as UTF-8 text.
 */
package ic.stream.sequence

import ic.stream.sequence.ext.toByteArray
import ic.struct.sequence.BaseSequence
import ic.util.text.charset.Charset
import ic.util.text.charset.ext.bytesToString

abstract class BaseByteSequence : BaseSequence<Byte>(), ByteSequence {

	override fun toString() = Charset.utf8.bytesToString(toByteArray())

}
