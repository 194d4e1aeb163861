/*
 * Scales both components of a vector by one float, returning the products in a newly built
 * constant vector.
 */
package ic.base.vectors.float32vector2.funs;

import ic.base.vectors.float32vector2.ConstantFloat32Vector2;
import ic.base.vectors.float32vector2.Float32Vector2;

public class Multiply {
	private Multiply() {}
	
	
	public static Float32Vector2 multiply(Float32Vector2 vector, float scalar) {
		return new ConstantFloat32Vector2(vector.getX() * scalar, vector.getY() * scalar);
	}
}
