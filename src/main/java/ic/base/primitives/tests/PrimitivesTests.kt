/*
 * Declares a test suite for primitives that registers no tests.
 */
package ic.base.primitives.tests

import ic.struct.list.empty.EmptyList
import ic.test.TestSuite

class PrimitivesTests : TestSuite() {

    override fun initTests() = EmptyList
}
