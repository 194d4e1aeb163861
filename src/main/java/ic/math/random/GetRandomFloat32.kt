/*
 * Scales a uniform [0, 1) float to a range while locked on Random; for example, from 2 to 5 with a
 * draw of 0.5 gives 3.5.
 */
package ic.math.random

fun getRandomFloat32(): Float =
	synchronized(Random) { Random.Global.kotlinRandom.nextFloat() }


fun getRandomFloat32(limit: Float): Float =
	synchronized(Random) { Random.Global.kotlinRandom.nextFloat() * limit }


fun getRandomFloat32(from: Float, to: Float): Float =
	synchronized(Random) { from + Random.Global.kotlinRandom.nextFloat() * (to - from) }
