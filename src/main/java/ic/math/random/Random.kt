/*
 * Wraps a Kotlin random generator seeded with the current epoch time in milliseconds, and exposes
 * draws of byte arrays, Ints, Longs and Booleans. The single shared instance, Global, backs the
 * package's top-level random helpers.
 */
package ic.math.random

import ic.system.funs.getCurrentEpochTimeMs

class Random internal constructor () {

  companion object {

    @JvmField
    val Global = Random()

  }



  /**
   * The seed comes from the clock, so two instances created in the same millisecond produce the
   * same sequence.
   */
  val kotlinRandom = kotlin.random.Random(getCurrentEpochTimeMs())



  fun getNextByteArray (length: Int): ByteArray {
    val byteArray = ByteArray(length)
    kotlinRandom.nextBytes(byteArray)
    return byteArray
  }



  fun getNextInt64 (): Long {
    return kotlinRandom.nextLong()
  }


  /**
   * The limit is exclusive and must be positive; otherwise the Kotlin library throws
   * IllegalArgumentException.
   */
  fun getNextInt32 (limit: Int): Int {
    return kotlinRandom.nextInt(limit)
  }


  fun getNextInt64 (limit: Long): Long {
    return kotlinRandom.nextLong(limit)
  }



  fun getNextBoolean (): Boolean {
    return kotlinRandom.nextBoolean()
  }


}
