/*
 * Creates ephemeral values on the JVM, backed by the java.lang.ref soft and weak reference
 * classes.
 */
package ic.struct.value.ephemeral.impl

import ic.struct.value.ephemeral.Ephemeral

object JvmEphemeralEngine: EphemeralEngine {


	override fun <Value: Any> createSoftReference (value: Value): Ephemeral<Value> =
		JvmSoftReference(value)


	override fun <Value: Any> createWeakReference (value: Value): Ephemeral<Value> =
		JvmWeakReference(value)


}
