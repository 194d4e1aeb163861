/*
 * Fills a list by appending, then empties it by removing index 0, checking the length and every
 * element after each step.
 */
package ic.struct.list.editable.test

import ic.base.assert_.AssertException
import ic.base.escape.breakable.Break
import ic.struct.list.editable.EditableList
import ic.text.TextOutput

internal abstract class InsertToTailRemoveFromHead : EditableListTest() {

    protected abstract fun getItemsCount () : Long

	override fun TextOutput.runTest (editableList: EditableList<Any>) {
		for (i in 0L until getItemsCount()) {

			// A Break thrown from the body ends the loop
			try {
				editableList.add("item$i")
				val length = i + 1
				if (editableList.length != length) throw AssertException(null)
				
				for (j in 0 until length) {
					try {
						if (editableList[j] != "item$j") throw AssertException(null)
					} catch (ignore: Break) { break }
				}
			} catch (ignore: Break) { break }
			
		}
		
		for (i in 0L until getItemsCount()) {

			try {
				editableList.remove(0)
				val length = getItemsCount() - 1 - i
				if (editableList.length != length) throw AssertException(null)
				
				for (j in 0 until length) {
					try {
						// After i + 1 head removals, item(j + i + 1) sits at index j. With four
						// items and i = 0, removing item0 leaves item1, item2, item3.
						if (editableList[j]!! != "item${j + i + 1}") throw AssertException(null)
					} catch (ignore: Break) { break }
				}
			} catch (ignore: Break) { break }
			
		}
	}

}
