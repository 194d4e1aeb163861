/*
 * Adds itemsCount distinct strings one at a time, then removes them in insertion order, and checks
 * the set after every step. After each add or remove it checks the count and, for every index,
 * membership. It also checks that the throwing add fails for present items and the throwing remove
 * fails for absent ones. Each phase makes itemsCount squared checks.
 */
package ic.struct.set.editable.test

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.assert_.AssertException
import ic.base.throwables.AlreadyExistsException
import ic.base.throwables.NotExistsException
import ic.struct.collection.ext.count.count
import ic.struct.set.editable.EditableSet
import ic.text.TextOutput

abstract class AddAndRemoveTest: EditableSetTest() {

	protected abstract val itemsCount: Long

	override fun getTestName() = "AddAndRemoveTest(setImplementation: $setImplementationName, itemsCount: $itemsCount)"

	override fun TextOutput.runTest(editableSet: EditableSet<Any>) {

		for (i in 0L until itemsCount) {
			editableSet.add("item" + i)

			// After adding item i the set holds items 0..i, so for i = 0 the count must be 1.
			if (editableSet.count != i + 1) throw AssertException(null)

			for (j in 0L until itemsCount) {

				// Indices up to i have been added; higher ones have not yet.
				if (j <= i) {
					if ("item" + j !in editableSet) throw AssertException(null)
					// Adding an already present item must fail
					try {
						editableSet.addOrThrowAlreadyExists("item" + j)
						// Reached only if the throwing add returned normally; the catch below
						// takes only AlreadyExistsException, so this AssertException escapes and
						// fails the test.
						throw AssertException(null)
					} catch (e: AlreadyExistsException) {
						Firebase.crashlytics.recordException(e)
					}

				} else {
					if ("item" + j in editableSet) throw AssertException(null)
					// Removing an absent item must fail
					try {
						editableSet.removeOrThrowNotExists("item" + j)
						throw AssertException(null)
					} catch (e: NotExistsException) {
						Firebase.crashlytics.recordException(e)
					}
				}
			}
		}

		// This phase starts with all items present.
		for (i in 0L until itemsCount) {
			editableSet.remove("item" + i)

			// For example, with itemsCount 1024, removing item0 (i = 0) must leave 1023.
			if (editableSet.count != itemsCount - 1 - i) throw AssertException(null)

			for (j in 0L until itemsCount) {

				// Indices up to i are already removed; higher ones remain.
				if (j <= i) {
					if ("item" + j in editableSet) throw AssertException(null)
					try {
						editableSet.removeOrThrowNotExists("item" + j)
						throw AssertException(null)
					} catch (e: NotExistsException) {
						Firebase.crashlytics.recordException(e)
					}

				} else {
					if ("item" + j !in editableSet) throw AssertException(null)
					try {
						editableSet.addOrThrowAlreadyExists("item" + j)
						throw AssertException(null)
					} catch (e: AlreadyExistsException) {
						Firebase.crashlytics.recordException(e)
					}
				}
			}
		}
	}
}
