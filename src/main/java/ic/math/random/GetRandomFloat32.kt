package ic.math.random

fun getRandomFloat32(): Float =
	synchronized(Random) { Random.random.nextFloat() }


fun getRandomFloat32(limit: Float): Float =
	synchronized(Random) { Random.random.nextFloat() * limit }


/**
 * Holds the Random lock while drawing. From 2 to 5 gives values in [2, 5), because nextFloat is
 * below 1.
 */
fun getRandomFloat32(from: Float, to: Float): Float =
	synchronized(Random) { from + Random.random.nextFloat() * (to - from) }
