/*
 * Picks one of two, three or four actions with equal odds, runs only that action and returns its
 * result. The two-way form uses a boolean draw, and the others draw an index from getRandomInt32.
 */
package ic.math.random

import ic.base.throwables.WrongValueException


fun <Result> random (
  action1: () -> Result,
  action2: () -> Result
): Result {
  return if (Random.Global.kotlinRandom.nextBoolean()) action1() else action2()
}


fun <Result> random (
  action1: () -> Result,
  action2: () -> Result,
  action3: () -> Result
): Result {
  // getRandomInt32(3) yields only 0, 1 or 2, so the else branch exists just to make the when
  // exhaustive.
  return when (getRandomInt32(3)) {
    0 -> action1()
    1 -> action2()
    2 -> action3()
    else -> throw WrongValueException.Runtime()
  }
}


fun <Result> random (
  action1: () -> Result,
  action2: () -> Result,
  action3: () -> Result,
  action4: () -> Result
): Result {
  return when (getRandomInt32(4)) {
    0 -> action1()
    1 -> action2()
    2 -> action3()
    3 -> action4()
    else -> throw WrongValueException.Runtime()
  }
}
