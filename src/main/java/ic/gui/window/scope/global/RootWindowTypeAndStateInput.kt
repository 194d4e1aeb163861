/*
 * Null until AndroidGlobalWindowScope stores a closed window output buffer.
 */
package ic.gui.window.scope.global

import ic.stream.sequence.ByteSequence

var rootWindowTypeAndStateByteSequence: ByteSequence? = null
