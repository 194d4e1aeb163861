package ic.struct.value.lateinit

class DefaultLateInitVar<Value> : LateInitVar<Value> {

	private var isInitialized : Boolean = false

	private var valueField : Value? = null

	override fun getValueOrNull() : Value? {
		return if (isInitialized) {
			valueField
		} else  {
			null
		}
	}

	override fun getValue() : Value {
		if (!isInitialized) {
			throw RuntimeException()
		}

		@Suppress("UNCHECKED_CAST")
		return valueField as Value
	}

	override fun setValue(value: Value) {
		valueField = value
		isInitialized = true
	}

}
