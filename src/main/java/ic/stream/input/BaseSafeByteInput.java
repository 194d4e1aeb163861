/*
 * Base class for byte inputs that routes each SafeByteInput method to the matching static in
 * SafeByteInputDefaults, so a subclass only needs to supply getNextByteOrThrowEnd. Through
 * BaseSafeIterator it also gains a forEach that feeds every byte to an action until End is thrown.
 */
package ic.stream.input;

import ic.base.throwables.End;
import ic.base.throwables.NotExists;
import ic.interfaces.iterator.BaseSafeIterator;
import ic.stream.sequence.ByteSequence;

public abstract class BaseSafeByteInput<Throwable1 extends Throwable> extends BaseSafeIterator<Byte, Throwable1>
implements SafeByteInput<Throwable1> {

@Override
public Byte get() throws End, Throwable1 {
	// Boxes the next byte; the End thrown at exhaustion is what lets the inherited forEach stop.
	return SafeByteInputDefaults.get(this);
}

@Override
public ByteSequence read() throws Throwable1 {
	return SafeByteInputDefaults.read(this);
}

@Override
public ByteSequence read(int count) throws Throwable1, End {
	return SafeByteInputDefaults.read(this, count);
}

@Override
public char readCharacterInUtf16() throws Throwable1 {
	return SafeByteInputDefaults.readCharacterInUtf16(this);
}

@Override
public char readCharacterInUtf16OrThrowEnd() throws End, Throwable1 {
	return SafeByteInputDefaults.readCharacterInUtf16OrThrowEnd(this);
}

@Override
public long readInt64() throws Throwable1 {
	return SafeByteInputDefaults.readInt64(this);
}

@Override
public long readInt64OrThrowEnd() throws End, Throwable1 {
	return SafeByteInputDefaults.readInt64OrThrowEnd(this);
}

@Override
public ByteSequence readTill(byte... tillBytes) throws Throwable1 {
	// Throws an unchecked NotExists when the terminator bytes are never found.
	return SafeByteInputDefaults.readTill(this, tillBytes);
}

@Override
public ByteSequence readTillOrThrowNotExists(byte... tillBytes) throws Throwable1, NotExists {
	return SafeByteInputDefaults.readTillOrThrowNotExists(this, tillBytes);
}

}
