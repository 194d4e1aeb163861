package ic.stream

import ic.base.throwables.CalledTwiceTwice
import ic.base.throwables.WrongState
import ic.interfaces.countable.Countable
import ic.stream.input.ByteInput
import ic.stream.output.ByteOutput
import ic.stream.sequence.BaseByteSequence
import ic.stream.sequence.ByteSequence
import ic.base.throwables.IndexOutOfBoundsException
import ic.struct.list.List

class ByteBuffer: BaseByteSequence(), List<Byte>, ByteOutput, Countable {
    
    
    /**
     * Iterates over a copy, unaffected by later writes.
     */
    override fun newIterator(): ByteInput =
        ByteSequence.FromByteArray(toByteArray()).newIterator()
    
    override fun toByteArray() = array.copyOf(count)
    
    
    @Throws(IndexOutOfBoundsException.Runtime::class)
    fun getByte (index: Int) = when {
        index < 0 -> throw IndexOutOfBoundsException.Runtime(count, index)
        index >= count -> throw IndexOutOfBoundsException.Runtime(count, index)
        else -> array[index]
    }
    
    override fun getOrThrowIndexOutOfBounds (index: Int) = getByte(index)
    
    
    @Volatile private var closed = false
    /**
     * Capacity doubles when full: 64, 128, 256, so appending costs amortised constant time.
     */
    @Synchronized override fun putByte(value: Byte) {
        // Writes after close fail.
        if (closed) throw WrongState.Runtime("Closed")
        if (count >= array.size) {
            array = array.copyOf(array.size * 2)
        }
        array[count] = value
        length++
    }
    
    @Synchronized override fun close() {
        // Closing twice throws.
        if (closed) throw CalledTwiceTwice.Runtime("Already closed")
        closed = true
    }
    
    
    @Volatile private var array = ByteArray(size = 64)
    
    /**
     * Only putByte changes this.
     */
    @Volatile override var length = 0
        private set
    
}
