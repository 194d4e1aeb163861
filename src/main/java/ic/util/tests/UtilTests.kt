/*
 * Test suite for this package that registers no tests.
 */
package ic.util.tests

import ic.struct.list.empty.EmptyList
import ic.test.TestSuite

class UtilTests : TestSuite() {

    override fun initTests(): EmptyList {
        return EmptyList
    }

}
