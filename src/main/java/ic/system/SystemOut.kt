/*
 * Prints characters to standard output one at a time, expanding each tab to four spaces, and
 * exposes a mutex for callers.
 */
package ic.system

import ic.ifaces.mutable.Mutable
import ic.parallel.mutex.Mutex
import ic.text.TextOutput

object SystemOut : TextOutput, Mutable {

	override fun putCharacter(character: Char) {
		if (character == '\t') {
			print("    ")
		} else {
			print(character)
		}
	}

	override val mutex : Mutex = Mutex()

}
