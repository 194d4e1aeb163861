/*
 * Adapts three lambdas into an anonymous Cache object.
 */
package ic.util.cache

inline fun <Key, Value> Cache(
    crossinline get: (key: Key, expireDurationMs: Long) -> Value,
    crossinline set: (key: Key, value: Value) -> Value,
    crossinline empty: () -> Unit
) = object : Cache<Key, Value> {

    // The lambdas are crossinline because each one is called from inside the anonymous object's
    // methods.
    override fun get(key: Key, expireDurationMs: Long) = get.invoke(key, expireDurationMs)

    override fun set(key: Key, value: Value) = set.invoke(key, value)

    override fun empty() = empty.invoke()

}
