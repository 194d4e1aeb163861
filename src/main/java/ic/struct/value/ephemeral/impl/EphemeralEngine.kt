/*
 * Abstracts how soft and weak references are created, so a platform can supply its own
 * implementation.
 */
package ic.struct.value.ephemeral.impl

import ic.struct.value.ephemeral.Ephemeral

interface EphemeralEngine {


	fun <Value: Any> createSoftReference (value: Value): Ephemeral<Value>

	fun <Value: Any> createWeakReference (value: Value): Ephemeral<Value>

}
