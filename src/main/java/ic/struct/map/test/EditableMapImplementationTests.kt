/*
 * Builds a test suite that can be reused for any EditableMap implementation. A subclass supplies a
 * name and a map factory, and the suite holds three tests whose anonymous subclasses forward both
 * hooks back to this suite. Each test calls getNextEditableMap when it runs, so a factory that
 * reuses one map would hand later tests the entries that earlier tests left behind.
 */
package ic.struct.map.test

import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray
import ic.struct.map.editable.EditableMap
import ic.test.Test
import ic.test.TestSuite

abstract class EditableMapImplementationTests: TestSuite() {


	protected abstract fun getMapImplementationName (): String

	protected abstract fun getNextEditableMap (): EditableMap<Any?, Any?>


	override fun initTests(): List<Test> = ListFromArray(
			arrayOf<EditableMapTest>(
					object : NewMapIsEmpty() {
						override fun getMapImplementationName() =
								this@EditableMapImplementationTests.getMapImplementationName()

						override fun getNextEditableMap() =
								this@EditableMapImplementationTests.getNextEditableMap()
					},
					object : NullKey() {
						override fun getMapImplementationName() =
								this@EditableMapImplementationTests.getMapImplementationName()

						override fun getNextEditableMap() =
								this@EditableMapImplementationTests.getNextEditableMap()
					},
					object : RandomMapping() {
						override fun getMapImplementationName() =
								this@EditableMapImplementationTests.getMapImplementationName()

						override fun getNextEditableMap() =
								this@EditableMapImplementationTests.getNextEditableMap()

						// RandomMapping runs with 256 keys and checks all of them after every put.
						override fun getItemsCount() = 256L
					}
			),
			true
	)

}
