/*
 * Caches one computed value per key and computes a value only when the current key has no entry.
 * Each read gets the key first, then takes the mutex and looks up or fills a private map.
 */
package ic.struct.value.cached

import ic.ifaces.gettersetter.gettersetter1.GetterSetter1
import ic.ifaces.mutable.Mutable
import ic.parallel.mutex.Mutex
import ic.struct.map.editable.EditableMap
import ic.struct.map.editable.default_.DefaultEditableMap
import ic.struct.value.Val

// Key -> Value
abstract class CachedVal1<Value, Key>: Val<Value>, Mutable {

	// Main

	override val value: Value get() {
		// The key is evaluated before the mutex is seized, so subclass key code runs outside this
		// lock.
		val key = key
		mutex.seize()
		try {
			val cache: GetterSetter1<Value?, Key> = this.cache
			// The cache is locked by its own mutex too, if it has one
			if (cache is Mutable) {
				val cacheMutex = cache.mutex
				cacheMutex.seize()
				try {
					// A null result from get counts as a miss, so a key whose computed value is
					// null runs initValue again on every read.
					return cache.get(key) ?: initValue(key).also { cache.set(key, it) }
				}
				finally {
					cacheMutex.release()
				}
			} else {
				return cache.get(key) ?: initValue(key).also { cache.set(key, it) }
			}
		}
		finally {
			mutex.release()
		}
	}

	override val valueOrNull: Value? get() {
		val key = key
		mutex.seize()
		try {
			// Returns null for a key that has not been computed yet and does not call initValue.
			return cache[key]
		}
		finally {
			mutex.release()
		}
	}

	protected abstract fun initValue(key: Key): Value



	// Abstract

	protected abstract val key: Key



	// Mutable

	override val mutex = Mutex()



	// Private

	private val cache: EditableMap<Key, Value> = DefaultEditableMap()


}
