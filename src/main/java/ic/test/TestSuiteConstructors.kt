/*
 * Builds an anonymous suite from the given tests; the list is made once and reused by every run.
 */
package ic.test

import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray

fun TestSuite (vararg tests: Test): TestSuite {

    val testsList: List<Test> = ListFromArray(arrayOf(*tests), true)

    return object : TestSuite() {

        override fun initTests() = testsList

    }

}
