/*
 * Wraps a value in a soft reference from the platform's ephemeral engine.
 */
package ic.struct.value.ephemeral

import ic.base.platform.AndroidBasePlatform

fun <Value: Any> Soft (value: Value) =
	AndroidBasePlatform.ephemeralEngine.createSoftReference(value)
