package ic.base.vectors.int32vec2;

/**
 * Packs two ints in one long: x in the high 32 bits, y in the low 32 bits.
 */
public class Int32Vec2Operations {
	private Int32Vec2Operations() {}

	public static long createInt32Vec2(int x, int y) {
		// y is masked so that its sign bits do not spill into x.
		return ((long) x << 32) | (y & 0xFFFFFFFFL);
	}

	public static int getXFromInt32Vec2(long vec) {
		return (int) (vec >> 32);
	}

	public static int getYFromInt32Vec2(long vec) {
		return (int) vec;
	}
}
