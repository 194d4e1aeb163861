package ic.math

import kotlin.math.PI
import kotlin.math.atan2

/**
 * Returns the angle theta from the conversion of rectangular coordinates ([x], [y]) to polar
 * coordinates (r, theta).
 * This method computes the phase theta by computing an arc tangent of [y] / [x] in the range of
 * -PI to PI.
 */
fun atan (x : Double, y : Double) : Double = atan2(y, x)


/**
 * Shifts the atan2 result by whole turns into [periodStart, periodStart + 2π); e.g. periodStart 0
 * maps -π/2 to 3π/2.
 */
fun atan (x : Double, y : Double, periodStart : Double) : Double {
	
	var angle = atan(x = x, y = y)
	
	while (angle < periodStart) {
		angle += 2.0 * PI
	}
	while (angle >= periodStart + 2.0 * PI) {
		angle -= 2.0 * PI
	}
	
	return angle
	
}
