/*
 * Collects bytes in a growable array that can be read back as a byte sequence or copied out.
 * putByte and close share the instance lock. Once the buffer is closed, further writes throw.
 */
package ic.stream

import ic.base.throwables.CalledTwiceTwice
import ic.base.throwables.WrongState
import ic.stream.input.ByteInput
import ic.stream.output.ByteOutput
import ic.stream.sequence.BaseByteSequence
import ic.stream.sequence.frombytearray.ByteSequenceFromByteArray
import ic.base.throwables.IndexOutOfBoundsException
import ic.struct.list.List

open class ByteBuffer: BaseByteSequence(), List<Byte>, ByteOutput {
    
    
    /**
     * Iterates over a copy, so bytes put after the iterator is created are not seen.
     */
    override fun newIterator(): ByteInput =
        ByteSequenceFromByteArray(toByteArray()).newIterator()
    
    fun toByteArray() = array.copyOf(length.toInt())
    
    
    @Throws(IndexOutOfBoundsException.Runtime::class)
    fun getByte (index: Int) = when {
        index < 0 -> throw IndexOutOfBoundsException.Runtime(length, index)
        index >= length -> throw IndexOutOfBoundsException.Runtime(length, index)
        else -> array[index]
    }
    
    override fun getOrThrowIndexOutOfBounds (index: Long) = getByte(index.toInt())
    
    
    @Volatile private var closed = false
    @Synchronized override fun putByte(value: Byte) {
        if (closed) throw WrongState.Runtime("Closed")
        // Capacity doubles when the array is full, so the 65th byte grows the initial 64 slots to
        // 128.
        if (length >= array.size) {
            array = array.copyOf(array.size * 2)
        }
        array[length.toInt()] = value
        length++
    }
    
    @Synchronized override fun close() {
        // Closing a second time throws rather than being ignored.
        if (closed) throw CalledTwiceTwice.Runtime("Already closed")
        closed = true
    }
    
    
    @Volatile private var array = ByteArray(size = 64)
    
    @Volatile final override var length = 0L
        private set

    override val count get() = length

    /** Cancelling a buffer closes it, as there is nothing to undo. */
    override fun cancel() = close()
    
}
