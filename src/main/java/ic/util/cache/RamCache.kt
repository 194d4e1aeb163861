/*
 * Stores cache entries in memory, each as a State wrapped in Soft inside an EphemeralValuesMap. A
 * State carries the value, its store time and a discarded flag, so discarding keeps the value
 * readable.
 */
package ic.util.cache

import ic.base.throwables.NotExistsException
import ic.parallel.mutex.Synchronized
import ic.struct.map.ephemeral.EphemeralValuesMap
import ic.struct.value.ephemeral.Soft
import ic.system.funs.getCurrentEpochTimeMs
import ic.util.time.Time

open class RamCache<Key, Value> : Cache<Key, Value>() {

	private val map = object : EphemeralValuesMap<Key, State>() {
		override fun createEphemeralValue(value: State) = Soft(value)
	}

	@Synchronized override fun implGetTimeOrThrow(key: Key) =
		map.get(key)?.time ?: throw NotExistsException

	@Synchronized override fun implGetValueOrThrow(key: Key) =
		(map.get(key) ?: throw NotExistsException).value

	@Synchronized override fun implSet(key: Key, value: Value) =
		map.set(key, State(value))

	@Synchronized override fun implEmpty() =
		map.empty()

	@Synchronized override fun implRemove(key: Key) =
		map.set(key, null)

	/**
	 * A missing key reports true instead of throwing NotExistsException.
	 */
	@Synchronized override fun implIsDiscarded(key: Key) =
		map.get(key)?.isDiscarded ?: true

	@Synchronized override fun implDiscard(key: Key) {
		map.get(key)?.isDiscarded = true
	}

	@Synchronized override fun implDiscardAll() {
		map.keys.forEach { key -> map[key]!!.isDiscarded = true }
	}


	private inner class State constructor(val value: Value) {

		/**
		 * Set when implSet builds the State, so it is the store time used for age checks.
		 */
		val time = Time(getCurrentEpochTimeMs())

		var isDiscarded = false
	}
}
