/*
 * Builds a keyed cache: getKey picks the entry and initValue fills it.
 */
package ic.struct.value.cached

// Key -> Value

fun <Value, Key> Cached (
	getKey: () -> Key,
	initValue: (key: Key) -> Value
) = object : CachedVal1<Value, Key>() {

	// This is read afresh on each access, so a changed key selects a different entry.
	override val key: Key get() = getKey()

	override fun initValue (key: Key) = initValue.invoke(key)

}
