/*
 * Builds a Skippable that checks isExists on each read: true reads sourceVal, and false throws
 * Skip, which valueOrNull maps to null.
 */
package ic.struct.value.skip

import ic.base.escape.skippable.Skip
import ic.struct.value.Val

fun <Value : Any> Skippable(
	isExists: () -> Boolean,
	sourceVal: Val<Value>
): Skippable<Value> {

	return object : Skippable<Value>() {

		override val value : Value get() {
			return if (isExists()) {
				sourceVal.value
			} else {
				throw Skip
			}
		}

	}
}
