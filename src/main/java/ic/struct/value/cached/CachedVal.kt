/*
 * Computes a value once, on the first read of value, and returns the stored result after that.
 * Both reads are guarded by the object's own mutex.
 */
package ic.struct.value.cached

import ic.ifaces.mutable.Mutable
import ic.parallel.mutex.Mutex
import ic.struct.value.Val

abstract class CachedVal<Value>: Val<Value>, Mutable {

	// Main

	override val value: Value get() {
		mutex.seize()
		try {
			// Initialization is tracked by a flag rather than a null check, so a null result from
			// initValue is cached and not recomputed.
			if (!isInitialized) {
				valueField = initValue()
				isInitialized = true
			}
			return valueField as Value
		}
		finally {
			mutex.release()
		}
	}

	override val valueOrNull: Value? get() {
		mutex.seize()
		try {
			// This never calls initValue and returns null until value has been read once.
			return valueField
		}
		finally {
			mutex.release()
		}
	}

	protected abstract fun initValue(): Value



	// Mutable

	override val mutex = Mutex()



	// Private

	private var isInitialized = false
	private var valueField: Value? = null


}
