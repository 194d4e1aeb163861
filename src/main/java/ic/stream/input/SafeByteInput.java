/*
 * Byte input contract built on getNextByteOrThrowEnd, with bulk, UTF-16 and 64-bit readers in
 * strict and End-throwing variants, plus an adapter over java.io.InputStream.
 */
package ic.stream.input;

import ic.base.primitives.bytes.Unsigned;
import ic.base.throwables.End;
import ic.base.throwables.IoException;
import ic.base.throwables.NotExists;
import ic.interfaces.iterator.SafeIterator;
import ic.stream.sequence.ByteSequence;

import java.io.IOException;
import java.io.InputStream;

public interface SafeByteInput<Throwable1 extends Throwable> extends SafeIterator<Byte, Throwable1> {

    @Override
    Byte get() throws End, Throwable1;

    /**
     * The primitive read; implementations throw End once no bytes remain.
     */
    byte getNextByteOrThrowEnd() throws End, Throwable1;

    ByteSequence read() throws Throwable1;

    ByteSequence read(int count) throws Throwable1, End;

    char readCharacterInUtf16() throws Throwable1;

    char readCharacterInUtf16OrThrowEnd() throws End, Throwable1;

    long readInt64() throws Throwable1;

    long readInt64OrThrowEnd() throws End, Throwable1;

    ByteSequence readTill(byte... tillBytes) throws Throwable1;

    ByteSequence readTillOrThrowNotExists(byte... tillBytes) throws Throwable1, NotExists;

    class FromInputStream extends BaseSafeByteInput<IoException> {

        private final InputStream inputStream;

        /**
         * Here skip closes the stream instead of draining it, and ignores any failure to close.
         */
        @Override
        public void skip() {
            try {
                inputStream.close();
            } catch (IOException ignored) {}
        }

        @Override
        public byte getNextByteOrThrowEnd() throws IoException, End {
            try {
                int read = inputStream.read();
                if (read == -1) {
                    // Closes the stream at end of data before signalling End, so reaching the end
                    // releases it.
                    skip();
                    throw End.END;
                } else {
                    // InputStream.read returns 0 to 255 here, converted to a byte by
                    // Unsigned.unsignedInt32ToByte.
                    return Unsigned.unsignedInt32ToByte(read);
                }
            } catch (IOException e) {
                // Read failures become the checked IoException named by this input's type
                // parameter.
                throw new IoException(e);
            }
        }

        public FromInputStream(InputStream inputStream) {
            this.inputStream = inputStream;
        }

    }

}
