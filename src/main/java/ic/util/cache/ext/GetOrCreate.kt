/*
 * Reads a key from the cache, or creates and stores its value while locked on the cache.
 */
package ic.util.cache.ext

import ic.util.cache.Cache

inline fun <Key, Value> Cache<Key, Value>.getOrCreate(
    key: Key,
    expireDurationMs: Long = Long.MAX_VALUE,
    onNotExists: () -> Value
) = synchronized(this) {
    get(key, expireDurationMs) ?: onNotExists().also { set(key, it) }
}
