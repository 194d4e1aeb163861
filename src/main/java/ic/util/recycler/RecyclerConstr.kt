package ic.util.recycler

/**
 * Builds a Recycler from four lambdas, forwarding generateValue and each seize, release and close
 * hook to the matching lambda unchanged.
 */
fun <Key, Value : Any> Recycler(
	generateValue: () -> Value,
	onSeize: (Key, Value) -> Unit,
	onRelease: (Value) -> Unit,
	onClose: (Value) -> Unit
) = object : Recycler<Key, Value>() {
	override fun generateValue() = generateValue.invoke()
	override fun onSeize(key: Key, value: Value) = onSeize.invoke(key, value)
	override fun onRelease(value: Value) = onRelease.invoke(value)
	override fun onClose(value: Value) = onClose.invoke(value)
}
