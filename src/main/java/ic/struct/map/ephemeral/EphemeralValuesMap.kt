/*
 * Keeps keys strongly and stores each non-null value inside an Ephemeral made by
 * createEphemeralValue, so a value can be cleared while its key remains. get reports a cleared
 * value as null. keys and count skip such entries, and cleanUpIfNeeded removes them from the
 * backing map at most every 240000 ms.
 */
package ic.struct.map.ephemeral

import ic.ifaces.action.action1.Action1
import ic.struct.collection.ext.count.count
import ic.struct.map.editable.BaseEditableMap
import ic.struct.map.editable.EditableMap
import ic.struct.map.editable.default_.DefaultEditableMap
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.struct.set.finite.FiniteSet
import ic.struct.value.Val
import ic.struct.value.ephemeral.Ephemeral
import ic.system.funs.getCurrentEpochTimeMs

/**
 * Map that can use ephemeral (weak) references for **values**.
 * Keys are always strong.
 *
 * NOTE: Require additional memory and CPU for storing wrappers.
 */
abstract class EphemeralValuesMap <Key, Value> : BaseEditableMap <Key, Value>() {

	protected abstract fun createEphemeralValue (value: Value) : Ephemeral<Value>

	private val map : EditableMap<Key, Val<Value>> = DefaultEditableMap()

	private var lastCleanUpTimeEpochMs = getCurrentEpochTimeMs()



	@Suppress("UNCHECKED_CAST")
	override fun get (key: Key): Value? {
		cleanUpIfNeeded()
		val wrapper = map[key] ?: return null
		return wrapper.value
	}

	override fun set (key: Key, value: Value?) {
		cleanUpIfNeeded()
		// A null value is stored as null rather than wrapped.
		map[key] = if (value == null) null else createEphemeralValue(value)
	}

	override val keys : FiniteSet <Key> get() {
		val keys : EditableSet <Key> = DefaultEditableSet()
		cleanUpIfNeeded()
		map.keys.forEach(
			object : Action1<Key> {
				override fun run (arg: Key) {
					// Only keys whose wrapper still holds a value are reported.
					if (map[arg]!!.value != null) keys.addIfNotExists(arg)
				}
			}
		)
		return keys
	}

	/**
	 * This builds the whole filtered key set on each call, so it costs a full scan.
	 */
	override val count get() = keys.count

	override fun empty() {
		map.empty()
		// The backing map is now empty, so the next cleanup can safely wait a full interval.
		lastCleanUpTimeEpochMs = getCurrentEpochTimeMs()
	}



	private fun cleanUpIfNeeded() {
		if ((getCurrentEpochTimeMs() - lastCleanUpTimeEpochMs) < 240000) return
		map.keys.forEach(
			object : Action1<Key> {
				override fun run (arg: Key) {
					if (map[arg]!!.value == null) {
						map[arg] = null
					}
				}
			}
		)
		lastCleanUpTimeEpochMs = getCurrentEpochTimeMs()
	}

}
