/*
 * Always-open global scope where each openWindowOutput is a fresh buffer, saved as the root byte
 * sequence when closed.
 */
package ic.gui.window.scope.global

import ic.base.assert_.AssertException
import ic.stream.buffer.ByteBuffer

object AndroidGlobalWindowScope : GlobalWindowScope {


    override val isOpen get() = true


    override val openWindowOutput: ByteBuffer get() = object : ByteBuffer() {
        override fun close() { super.close()
            // Only one root may be stored.
            if (rootWindowTypeAndStateByteSequence != null) throw AssertException(null)
            rootWindowTypeAndStateByteSequence = this
        }
    }


}
