/*
 * Base class for one map test: running it gets one map from the factory and passes that map to the
 * subclass's runTest.
 */
package ic.struct.map.test

import ic.struct.map.editable.EditableMap
import ic.test.Test
import ic.text.TextOutput

abstract class EditableMapTest: Test() {


	protected abstract fun getMapImplementationName (): String

	protected abstract fun getNextEditableMap (): EditableMap<Any?, Any?>


	override fun TextOutput.runTest() { runTest(getNextEditableMap()) }

	protected abstract fun TextOutput.runTest(editableMap: EditableMap<Any?, Any?>)

}
