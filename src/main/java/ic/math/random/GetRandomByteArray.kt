/*
 * Gets a byte array of the given length from the global random source.
 */
package ic.math.random

internal fun getRandomByteArray(length: Int): ByteArray =
	Random.Global.getNextByteArray(length)
