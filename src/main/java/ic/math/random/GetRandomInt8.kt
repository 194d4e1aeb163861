package ic.math.random

/**
 * Uses the shared Random, not a seeded one.
 */
internal fun getRandomInt8(): Int8 = Random.getNextInt8()
