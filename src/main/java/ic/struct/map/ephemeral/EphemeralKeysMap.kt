/*
 * Stores values under wrappers made by createEphemeralKey, so an entry can vanish once its
 * wrapper's referent is cleared, while values stay strongly held. A null key is kept apart in
 * nullValue and never wrapped. Lookups find the stored wrapper by the key's hash code and by
 * referent equality. Reads, writes, iteration and count first call cleanUpIfNeeded, which drops
 * entries whose referent is gone at most once every 240000 ms.
 */
package ic.struct.map.ephemeral

import ic.base.kfunctions.DoNothing
import ic.ifaces.action.action1.Action1
import ic.struct.map.editable.BaseEditableMap
import ic.struct.map.editable.default_.DefaultEditableMap
import ic.struct.map.editable.default_.ext.findKeyOrNull
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.struct.set.finite.FiniteSet
import ic.struct.value.ephemeral.Ephemeral
import ic.ifaces.hascount.HasCount
import ic.system.funs.getCurrentEpochTimeMs

/**
 * Map that can use ephemeral (weak) references for **keys**.
 * Values are always strong.
 */
abstract class EphemeralKeysMap <Key, Value> : BaseEditableMap <Key, Value>(), HasCount {

	protected abstract fun createEphemeralKey (key: Any): Ephemeral<Any>

	/**
	 * Value stored under the null key
	 */
	private var nullValue : Value? = null

	private val map = DefaultEditableMap<Ephemeral<Any>, Value>()

	private var lastCleanUpTimeEpochMs = getCurrentEpochTimeMs()



	@Suppress("UNCHECKED_CAST")
	override fun get (key: Key): Value? {
		cleanUpIfNeeded()
		if (key == null) return nullValue
		// The search uses the raw key's hash code and accepts a wrapper only if its current
		// referent equals key, so a cleared wrapper never matches.
		val ephKey = map.findKeyOrNull(key.hashCode()) { it?.valueOrNull == key } ?: return null
		return map[ephKey]
	}

	override fun set (key: Key, value: Value?) {
		cleanUpIfNeeded()
		if (key == null) {
			nullValue = value
			return
		}
		val ephKey = map.findKeyOrNull(key.hashCode()) { it?.valueOrNull == key }
		if (ephKey == null) {
			// Setting null for an absent key creates no wrapper and changes nothing.
			if (value == null) return
			map[createEphemeralKey(key)] = value
		} else {
			// A null value here goes through the same null assignment that cleanUpIfNeeded uses to
			// drop an entry.
			map[ephKey] = value
		}
	}

	private inline fun implementForEach (crossinline action: (key: Key, value: Value) -> Unit) {
		cleanUpIfNeeded()
		if (nullValue != null) {
			// The null key is handed to the action through an unchecked cast.
			action(null as Key, nullValue as Value)
		}
		map.keys.breakableForEach(
			object : Action1<Ephemeral<Any>> {
				override fun run (arg: Ephemeral<Any>) {
					val v = map[arg]!!
					// A null referent means the key was cleared but not yet cleaned up, so that
					// entry is skipped.
					val k = arg.value
					if (k != null) {
						@Suppress("UNCHECKED_CAST")
						action(k as Key, v)
					}
				}
			},
			DoNothing
		)
	}

	override val keys : FiniteSet <Key> get() {
		val keys : EditableSet <Key> = DefaultEditableSet()
		implementForEach { k, _ ->
			keys.add(k)
		}
		return keys
	}

	override val count : Long get() {
		cleanUpIfNeeded()
		val c = map.count
		// For example, three stored wrappers plus a non-null nullValue give 4.
		return if (nullValue == null) c else c.inc()
	}

	override fun empty() {
		nullValue = null
		map.empty()
	}



	private fun cleanUpIfNeeded() {
		// With the last cleanup at 1000000 ms, a call at 1200000 returns early because 200000 is
		// under 240000, and a call at 1240000 scans.
		if ((getCurrentEpochTimeMs() - lastCleanUpTimeEpochMs) < 240000) return
		map.keys.breakableForEach(
			object : Action1<Ephemeral<Any>> {
				override fun run (arg: Ephemeral<Any>) {
					if (arg.value == null) {
						map[arg] = null
					}
				}
			},
			DoNothing
		)
		lastCleanUpTimeEpochMs = getCurrentEpochTimeMs()
	}

}
