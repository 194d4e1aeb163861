/*
 * Wraps one ByteInput so that many independent readers can replay the same bytes. Each iterator
 * from newIterator_3 keeps its own position and reads bytes already stored in the shared
 * ByteBuffer. It pulls a new byte from the source only when it has passed the end of that buffer,
 * and appends the byte for the other iterators. After close, iterators end with End once they have
 * read what is cached. newIterator and newIterator_2 return the same kind of iterator.
 */
package ic.stream.input.cache;

import ic.base.throwables.End;
import ic.interfaces.closeable.Closeable;
import ic.interfaces.iterator.Iterator;
import ic.interfaces.iterator.SafeIterator;
import ic.stream.ByteBuffer;
import ic.stream.input.BaseByteInput;
import ic.stream.input.ByteInput;
import ic.stream.sequence.BaseByteSequence;

public class CacheByteInput extends BaseByteSequence implements Closeable {

    @Override
    public Iterator newIterator_2() {
        return newIterator_3();
    }

    @Override
    public SafeIterator newIterator() {
        return newIterator_3();
    }


    private final ByteBuffer buffer = new ByteBuffer();

    private final ByteInput sourceInput;

    public CacheByteInput(ByteInput sourceInput) {
        this.sourceInput = sourceInput;
    }

    private boolean closed = false;

    @Override
    public void close() {
        closed = true;
    }

    @Override
    public ByteInput newIterator_3() {
        return new BaseByteInput() {

            int index = 0;

            @Override
            public byte getNextByteOrThrowEnd() throws End {
                try {
                    // Locking the shared buffer keeps the check, the source read and the append
                    // together, so two iterators past the cached end cannot both pull a byte and
                    // store them out of order.
                    synchronized (buffer) {
                        if (index < buffer.getCount()) return buffer.getByte(index);
                        if (closed) throw End.END;
                        byte b = sourceInput.getNextByteOrThrowEnd();
                        buffer.putByte(b);
                        return b;
                    }
                } finally {
                    index ++;
                }
            }

            @Override
            public void close() {
                // no need to close sourceInput
            }

        };
    }

}
