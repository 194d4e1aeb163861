/*
 * Caches a source storage: its key set is fetched once on first use and then kept, and each value
 * read from it is remembered, so later reads of the same key skip the source.
 */
package ic.storage.cache

import ic.storage.BaseStorage
import ic.storage.Storage
import ic.struct.list.List
import ic.struct.map.ephemeral.EphemeralValuesMap
import ic.struct.set.countable.CountableSet
import ic.struct.value.ephemeral.Soft

internal abstract class CacheStorage <Key: Any>: BaseStorage<Key>() {
	
	protected abstract fun getSourceStorage(): Storage<Key>
	
	private var cachedKeys: CountableSet<Key>? = null
	
	override fun getKeys(): CountableSet<Key> {
		synchronized(this) {
			if (cachedKeys == null) {
				cachedKeys = getSourceStorage().getKeys()
			}
			return cachedKeys!!
		}
	}
	
	/**
	 * Each value is held through a Soft wrapper, so the collector may clear it, and a null from
	 * cache.get then makes the lookup read the source again.
	 */
	private val cache = EphemeralValuesMap<Key, Any> { Soft((it)) }
	
	override fun implementGet(key: Key, constructorArgClasses: List<Class<*>>, constructorArgs: List<Any>): Any? {
		synchronized(this) {
			if (containsKey(key)) {
				var value = cache.get(key)
				if (value == null) {
					value = getSourceStorage().get(key, constructorArgClasses, constructorArgs)
					// Null results are not stored, so a key whose source value is null is read
					// from the source on every call.
					if (value != null) {
						cache.set(key, value)
					}
				}
				return value
			} else {
				return null
			}
		}
	}
	
}
