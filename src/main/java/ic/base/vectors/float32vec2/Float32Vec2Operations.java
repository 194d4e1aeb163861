/*
 * Packs two floats into one long by storing their raw bit patterns as an int pair, and reads each
 * float back from that long.
 */
package ic.base.vectors.float32vec2;

import ic.base.vectors.int32vec2.Int32Vec2Operations;

public class Float32Vec2Operations {
	private Float32Vec2Operations() {}
	
	public static long createFloat32Vec2(float x, float y) {
		// Unlike floatToIntBits, floatToRawIntBits keeps NaN payloads instead of collapsing them
		// to one canonical NaN.
		return Int32Vec2Operations.createInt32Vec2(Float.floatToRawIntBits(x), Float.floatToRawIntBits(y));
	}

	public static float getXFromFloat32Vec2(long vec) {
		return Float.intBitsToFloat(Int32Vec2Operations.getXFromInt32Vec2(vec));
	}

	public static float getYFromFloat32Vec2(long vec) {
		return Float.intBitsToFloat(Int32Vec2Operations.getYFromInt32Vec2(vec));
	}
}
