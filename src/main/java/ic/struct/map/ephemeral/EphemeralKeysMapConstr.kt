/*
 * Adapts a plain function into an EphemeralKeysMap, called whenever a new non-null key gets a
 * non-null value.
 */
package ic.struct.map.ephemeral

import ic.struct.value.ephemeral.Ephemeral

fun <Key, Value> EphemeralKeysMap (
	createEphemeralKey: (key: Any) -> Ephemeral<Any>
) : EphemeralKeysMap <Key, Value> {

	return object : EphemeralKeysMap <Key, Value>() {

		override fun createEphemeralKey(key: Any): Ephemeral<Any> =
			createEphemeralKey.invoke(key)

	}

}
