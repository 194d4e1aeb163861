/*
 * Lists the list, set and map test suites, in that order, as the children of the structures test
 * suite.
 */
package ic.struct.test

import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray
import ic.struct.list.test.ListTests
import ic.struct.map.test.MapTests
import ic.struct.set.test.SetTests
import ic.test.TestSuite

internal class StructTests : TestSuite() {

	override fun initTests(): List<TestSuite> = ListFromArray<TestSuite>(
		arrayOf<TestSuite>(
			ListTests(),
			SetTests(),
			MapTests()
		),
		true
	)


}
