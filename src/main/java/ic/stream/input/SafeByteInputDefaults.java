/*
 * Static bodies for SafeByteInput methods that pull bytes one at a time and differ in how they
 * treat End. The strict variants call their OrThrowEnd counterparts through the input and rewrap
 * End or NotExists as unchecked, so overriding a counterpart changes both.
 */
package ic.stream.input;

import ic.base.primitives.character.CharacterUtf16Bytes;
import ic.base.primitives.int64.Int64Bytes;
import ic.base.throwables.End;
import ic.base.throwables.NotExists;
import ic.stream.ByteBuffer;
import ic.stream.input.util.ReadTillKt;
import ic.stream.sequence.ByteSequence;

// Shared implementations of SafeByteInput's methods, built on getNextByteOrThrowEnd
public final class SafeByteInputDefaults {

private SafeByteInputDefaults() {}

public static <Throwable1 extends Throwable> Byte get(SafeByteInput<Throwable1> input) throws End, Throwable1 {
	return input.getNextByteOrThrowEnd();
}

public static <Throwable1 extends Throwable> ByteSequence read(SafeByteInput<Throwable1> input) throws Throwable1 {
	ByteBuffer byteBuffer = new ByteBuffer();
	try {
		while (true) {
			// Loops until End; the catch then returns whatever was collected, possibly nothing.
			byteBuffer.putByte(input.getNextByteOrThrowEnd());
		}
	} catch (End end) {
		return byteBuffer;
	}
}

public static <Throwable1 extends Throwable> ByteSequence read(SafeByteInput<Throwable1> input, int count) throws Throwable1, End {
	ByteBuffer byteBuffer = new ByteBuffer();
	// A short input throws End partway, discarding bytes already read; a count of zero or less
	// yields an empty buffer.
	for (int i = 0; i < count; i++) {
		byteBuffer.putByte(input.getNextByteOrThrowEnd());
	}
	return byteBuffer;
}

public static <Throwable1 extends Throwable> ByteSequence readTillOrThrowNotExists(SafeByteInput<Throwable1> input, byte... tillBytes) throws Throwable1, NotExists {
	return ReadTillKt.readTillOrThrowNotExists(input, tillBytes);
}

public static <Throwable1 extends Throwable> ByteSequence readTill(SafeByteInput<Throwable1> input, byte... tillBytes) throws Throwable1 {
	try {
		return input.readTillOrThrowNotExists(tillBytes);
	} catch (NotExists e) {
		// A missing terminator becomes an unchecked NotExists.
		throw new NotExists.Runtime(e);
	}
}

public static <Throwable1 extends Throwable> long readInt64OrThrowEnd(SafeByteInput<Throwable1> input) throws End, Throwable1 {
	// Java evaluates arguments left to right, so the eight bytes reach int64FromBytes in stream
	// order.
	return Int64Bytes.int64FromBytes(input.getNextByteOrThrowEnd(), input.getNextByteOrThrowEnd(), input.getNextByteOrThrowEnd(), input.getNextByteOrThrowEnd(), input.getNextByteOrThrowEnd(), input.getNextByteOrThrowEnd(), input.getNextByteOrThrowEnd(), input.getNextByteOrThrowEnd());
}

public static <Throwable1 extends Throwable> long readInt64(SafeByteInput<Throwable1> input) throws Throwable1 {
	try {
		return input.readInt64OrThrowEnd();
	} catch (End end) {
		// End before eight bytes becomes unchecked, since this variant declares only Throwable1.
		throw new End.Runtime(end);
	}
}

public static <Throwable1 extends Throwable> char readCharacterInUtf16OrThrowEnd(SafeByteInput<Throwable1> input) throws End, Throwable1 {
	// Passes two bytes in stream order; End is thrown if either is missing.
	return CharacterUtf16Bytes.characterFromUtf16Bytes(input.getNextByteOrThrowEnd(), input.getNextByteOrThrowEnd());
}

public static <Throwable1 extends Throwable> char readCharacterInUtf16(SafeByteInput<Throwable1> input) throws Throwable1 {
	try {
		return input.readCharacterInUtf16OrThrowEnd();
	} catch (End end) {
		throw new End.Runtime(end);
	}
}

}
