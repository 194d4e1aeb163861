package ic.math.map

private val Zero: ULong = 0UL
private val One: ULong = 1UL
private val Two: ULong = 2UL
private val Three: ULong = 3UL
private val Four: ULong = 4UL

// Interleaves the binary digits of x and y into a single index (Z-order curve)
fun map2dTo1d (x: ULong, y: ULong): ULong {

  return if (x == Zero && y == Zero) {
    Zero
  } else if (x == One && y == Zero) {
    One
  } else if (x == Zero && y == One) {
    Two
  } else if (x == One && y == One) {
    Three
  } else {
    // High bits recurse times 4 plus the low pair; e.g. (2, 3) gives 3 * 4 + 2 = 14.
    map2dTo1d(x / Two, y / Two) * Four + map2dTo1d(x % Two, y % Two)
  }
}
