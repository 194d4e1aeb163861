package ic.util.cache

private val commonRamCacheField: RamCache<Any?, Any?> by lazy {
	RamCache()
}

/**
 * One RAM cache is shared by all types. The cast is unchecked, so callers must agree on the value
 * type for each key.
 */
@Suppress("UNCHECKED_CAST")
fun <Key, Value> getCommonRamCache(): RamCache<Key, Value> = commonRamCacheField as
		RamCache<Key, Value>

/**
 * The same shared cache, untyped; a caller casts it to the key and value types it stores.
 */
@get:JvmName("getUntypedCommonRamCache")
val commonRamCache : RamCache<Any?, Any?> get() = getCommonRamCache()
