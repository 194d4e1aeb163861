/*
 * Draws a random boolean from the shared Global instance's Kotlin generator.
 */
package ic.math.random

fun getRandomBoolean(): Boolean {
  return Random.Global.kotlinRandom.nextBoolean()
}
