/*
 * Returns a random Int in 0 until limit from the shared Global instance.
 */
package ic.math.random

fun getRandomInt32 (limit: Int): Int = Random.Global.getNextInt32(limit)
