/*
 * Holds a value that must be set before it is read. A separate flag tracks whether it has been
 * set, so a stored null still counts as set.
 */
package ic.struct.value.lateinit

class DefaultLateInitVar<Value> : LateInitVar<Value> {

	private var isInitialized : Boolean = false

	private var valueField : Value? = null

	override val valueOrNull : Value? get() {
		return if (isInitialized) {
			valueField
		} else  {
			null
		}
	}

	override var value : Value
	get() {
		if (!isInitialized) {
			// Reading before any assignment throws.
			throw RuntimeException()
		}

		@Suppress("UNCHECKED_CAST")
		return valueField as Value
	}

	set(value) {
		valueField = value
		isInitialized = true
	}

}
