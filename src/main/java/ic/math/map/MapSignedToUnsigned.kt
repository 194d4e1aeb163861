package ic.math.map

private val One: ULong = 1UL
private val Two: ULong = 2UL

// Non-negative values go to even numbers, negative values to odd numbers
fun mapSignedToUnsigned (a: Long): ULong {

  // Adding 1 first avoids negating Long.MIN_VALUE; e.g. -2 gives 3.
  return if (a >= 0) a.toULong() * Two else (-(a + 1)).toULong() * Two + One
}
