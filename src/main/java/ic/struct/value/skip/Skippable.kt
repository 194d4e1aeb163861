/*
 * Base value whose valueOrNull turns a Skip thrown by the value getter into null.
 */
package ic.struct.value.skip

import ic.base.escape.skippable.Skip
import ic.struct.value.Val

abstract class Skippable<Value : Any> : Val<Value> {

	override val valueOrNull: Value? get() {
		try {
			return value
		} catch (skip: Skip) {
			return null
		}
	}

}
