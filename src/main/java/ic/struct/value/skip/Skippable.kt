package ic.struct.value.skip

import ic.base.escape.skippable.Skip
import ic.struct.value.Val

abstract class Skippable<Value : Any> : Val<Value> {

	override fun getValueOrNull(): Value? {
		try {
			return getValue()
		} catch (skip: Skip) {
			return null
		}
	}

}
