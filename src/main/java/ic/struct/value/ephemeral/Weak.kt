/*
 * Wraps a value in a weak reference from the platform's ephemeral engine.
 */
package ic.struct.value.ephemeral

import ic.base.platform.AndroidBasePlatform

fun <Value: Any> Weak (value: Value) =
	AndroidBasePlatform.ephemeralEngine.createWeakReference(value)
