/*
 * Groups the Int32Vec2 and Float32Vec2 tests into one suite. initTests hands them to TestSuite as
 * a list in that order.
 */
package ic.base.vectors.tests

import ic.base.vectors.float32vec2.tests.Float32Vec2Test
import ic.base.vectors.int32vec2.tests.Int32Vec2Test
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray
import ic.test.Test
import ic.test.TestSuite

class VectorsTests : TestSuite() {

	override fun initTests(): List<Test> = ListFromArray(
		arrayOf<Test>(
			Int32Vec2Test(),
			Float32Vec2Test()
		)
	)

}
