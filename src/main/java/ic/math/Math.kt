/*
 * Provides sin and cos for Float64 and Float32, with the Float32 versions computing in Float64. It
 * also provides getAngle, the signed difference angle2 - angle1 wrapped into [-PI, PI].
 */
package ic.math

import kotlin.math.PI
import Float64
import Float32
import toFloat64
import toFloat32

fun sin(x: Float64): Float64 {
	
	return kotlin.math.sin(x)
			
}


inline fun sin(x: Float32): Float32 =
	sin(x = x.toFloat64()).toFloat32()


fun cos(x: Float64): Float64 {
	
	return kotlin.math.cos(x)
	
}


inline fun cos(x: Float32): Float32 =
	cos(x = x.toFloat64()).toFloat32()


/**
 * angle1 and angle2 are in radians
 * returns (angle2 - angle1) normalized to [-PI; PI]
 */
inline fun getAngle(angle1: Float32, angle2: Float32) =
	getAngle(angle1 = angle1.toFloat64(), angle2 = angle2.toFloat64()).toFloat32()


fun getAngle(angle1: Float64, angle2: Float64): Float64 {
	
	var result = angle2 - angle1
	
	// For example, angle1 = 0.1 and angle2 = 6.2 give 6.1, and one subtraction of 2 PI then yields
	// about -0.18.
	while (result < -PI) {
		result += 2.0 * PI
	}
	
	while (result > PI) {
		result -= 2.0 * PI
	}
	
	return result
	
}
