/*
 * Divides both components of a vector by one float and returns a new constant vector.
 */
package ic.base.vectors.float32vector2.funs;

import ic.base.vectors.float32vector2.ConstantFloat32Vector2;
import ic.base.vectors.float32vector2.Float32Vector2;

public class Divide {
	private Divide() {}
	
	
	public static Float32Vector2 divide(Float32Vector2 vector, float scalar) {
		// Float division does not throw, so a zero scalar gives infinite or NaN components.
		return new ConstantFloat32Vector2(vector.getX() / scalar, vector.getY() / scalar);
	}
}
