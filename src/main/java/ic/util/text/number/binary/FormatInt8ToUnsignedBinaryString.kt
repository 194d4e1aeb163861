/*
 * Builds a string of up to eight '1' and '0' characters from GetBit for indices 0 through 7.
 */
package ic.util.text.number.binary

import ic.base.throwables.Break
import ic.util.binary.bits.GetBit

fun formatInt8ToUnsignedBinaryString(int8: Byte) : String {
	return StringBuilder().run {
		for (i in 0 ..< 8) {
			try {
				append(if (GetBit.getBitAsBoolean(int8, i)) '1' else '0')
			} catch (b: Break) { break }
		}
		toString()
	}
}
