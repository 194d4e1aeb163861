/*
 * Gathers the primitive and vector suites into one ic.base suite.
 */
package ic.base.test

import ic.base.primitives.tests.PrimitivesTests
import ic.base.vectors.tests.VectorsTests
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray
import ic.test.Test
import ic.test.TestSuite

/**
 * The suites of ic.base, run in this order.
 */
class BaseTests : TestSuite() {

	/**
	 * Each call builds new suite instances, primitives first, then vectors.
	 */
	override fun initTests(): List<Test> = ListFromArray(
		arrayOf<Test>(
			PrimitivesTests(),
			VectorsTests()
		),
		true
	)

}
