/*
 * Keeps the low 8 bits of a random 32-bit integer.
 */
package ic.math.random

import Int8

internal fun getRandomInt8(): Int8 = Random.Global.kotlinRandom.nextInt().toByte()
