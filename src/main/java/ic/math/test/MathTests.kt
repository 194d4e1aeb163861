/*
 * Math test suite whose list of tests is empty.
 */
package ic.math.test

import ic.struct.list.empty.EmptyList
import ic.test.TestSuite

internal class MathTests: TestSuite() {


  override fun initTests () = EmptyList


}
