/*
 * Converts degrees to radians by multiplying by pi and dividing by 180, so 180 gives pi.
 */
package ic.math.funs

import kotlin.math.PI

fun degreesToRadians (degrees: Double) = (degrees * PI) / 180
