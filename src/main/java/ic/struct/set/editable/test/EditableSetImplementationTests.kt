/*
 * Bundles two tests for one set implementation: the empty-set check and the add-and-remove run.
 * Each test forwards its name and set supplier to the enclosing suite, whose subclass fills them
 * in.
 */
package ic.struct.set.editable.test

import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray
import ic.struct.set.editable.EditableSet
import ic.test.Test
import ic.test.TestSuite

abstract class EditableSetImplementationTests: TestSuite() {

	protected abstract val setImplementationName: String
	protected abstract val nextEditableSet: EditableSet<Any>

	@Suppress("UNCHECKED_CAST")
	override fun initTests(): List<Test> = ListFromArray<Test>(
		arrayOf(

			object: NewSetIsEmpty() {
				override val setImplementationName get() = this@EditableSetImplementationTests.setImplementationName
				override val nextEditableSet get() = this@EditableSetImplementationTests.nextEditableSet
			},

			object: AddAndRemoveTest() {
				override val setImplementationName get() = this@EditableSetImplementationTests.setImplementationName
				override val nextEditableSet get() = this@EditableSetImplementationTests.nextEditableSet
				// 1024 items means 1024 × 1024 = 1,048,576 membership checks per phase.
				override val itemsCount get() = 1024L
			}
		),
		true
	) as List<Test>
}
