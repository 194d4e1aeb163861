/*
 * Groups the base, math, text, util and struct test suites into one suite; TestSuite.runTest runs
 * them in the array order given here.
 */
package ic.test

import ic.base.test.BaseTests
import ic.math.test.MathTests
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray
import ic.struct.test.StructTests
import ic.text.tests.TextTests
import ic.util.tests.UtilTests

class BasePackageTests : TestSuite() {

    override fun initTests(): List<Test> = ListFromArray(

        arrayOf<Test>(
            BaseTests(),
            MathTests(),
            TextTests(),
            UtilTests(),
            StructTests()
        ),
        true

    )

}
