package ic.math

import kotlin.math.PI
import Float32
import toFloat32

/**
 * x must be in [0.0 .. 1.0]
 * returns value in the range of [-1.0 .. 1.0]
 */
fun fullPeriodNormalizedSin (x: Float32): Float32 =
	sin(x = x * ((2.0 * PI).toFloat32() - (0.0.toFloat32())) + (0.0.toFloat32()))
