/*
 * Returns a random Long over the full range from the shared Global generator.
 */
package ic.math.random

fun getRandomInt64(): Long {
  return Random.Global.getNextInt64()
}
