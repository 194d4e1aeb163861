/*
 * Same scaling for doubles: a [0, 1) draw times (to - from), plus from, without a lock.
 */
package ic.math.random

fun getRandomFloat64(): Double =
	Random.Global.kotlinRandom.nextDouble()


fun getRandomFloat64(limit: Double): Double =
	Random.Global.kotlinRandom.nextDouble() * limit


fun getRandomFloat64(from: Double, to: Double): Double =
	from + Random.Global.kotlinRandom.nextDouble() * (to - from)
