/*
 * Adapts a plain function into an EphemeralValuesMap; set calls it to wrap each non-null value.
 */
package ic.struct.map.ephemeral

import ic.struct.value.ephemeral.Ephemeral

fun <Key, Value> EphemeralValuesMap (
	createEphemeralValue : (value: Value) -> Ephemeral<Value>
) : EphemeralValuesMap <Key, Value> {

	return object : EphemeralValuesMap <Key, Value>() {

		override fun createEphemeralValue (value: Value): Ephemeral<Value> {
			return createEphemeralValue.invoke(value)
		}

	}

}
