/*
 * Fills a list by inserting at index 0, then empties it by removing its last element, checking the
 * length and every element after each step.
 */
package ic.struct.list.editable.test

import ic.base.assert_.AssertException
import ic.base.escape.breakable.Break
import ic.struct.list.editable.EditableList
import ic.text.TextOutput

internal abstract class InsertToHeadRemoveFromTail : EditableListTest() {

	protected abstract fun getItemsCount () : Long

	override fun TextOutput.runTest (editableList: EditableList<Any>) {
		for (i in 0L until getItemsCount()) {

			// A Break thrown from the body ends the loop
			try {
				editableList.insert(0, "item$i")
				val length = i + 1
				if (editableList.length != length) throw AssertException(null)
				
				for (j in 0 until length) {
					try {
						// Each head insert shifts older items right, so the item at index j is
						// item(i - j). For example, with i = 2 the list reads item2, item1, item0.
						if (editableList[j] != "item${i - j}") throw AssertException(null)
					} catch (ignore: Break) { break }
				}
			} catch (ignore: Break) { break }
			
		}
		
		for (i in 0L until getItemsCount()) {

			try {
				// The last index of a list holding count - i items is count - 1 - i. With count 4,
				// i = 0 removes item0 and leaves item3, item2, item1.
				editableList.remove(getItemsCount() - 1 - i)
				val length = getItemsCount() - 1 - i
				if (editableList.length != length) throw AssertException(null)
				
				for (j in 0 until length) {
					try {
						if (
							editableList[j] !=
							"item${getItemsCount() - 1 - j}"
						) throw AssertException(null)
					} catch (ignore: Break) { break }
				}
			} catch (ignore: Break) { break }
			
		}
	}

}
