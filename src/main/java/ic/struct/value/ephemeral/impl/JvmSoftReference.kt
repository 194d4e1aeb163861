/*
 * Adapts a JVM SoftReference to Ephemeral: after the referent is collected, value throws and
 * valueOrNull returns null.
 */
package ic.struct.value.ephemeral.impl

import ic.struct.value.ephemeral.Ephemeral

import java.lang.ref.SoftReference

internal class JvmSoftReference <Value: Any> (value: Value):
	SoftReference<Value>(value), Ephemeral<Value> {

	override val value: Value get() = get()!!

	override val valueOrNull: Value? get() = get()

	/**
	 * The hash comes from the original value, so it stays stable after collection.
	 */
	override fun hashCode() = savedHashCode

	private val savedHashCode = value.hashCode()


}
