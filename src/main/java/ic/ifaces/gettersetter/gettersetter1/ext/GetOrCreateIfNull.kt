/*
 * Returns the value under key, or builds it with ifNotExists, stores it with set and returns it.
 * On a Mutable receiver, this read, build and store runs while the receiver's mutex is seized.
 */
package ic.ifaces.gettersetter.gettersetter1.ext

import ic.ifaces.gettersetter.gettersetter1.GetterSetter1
import ic.ifaces.mutable.Mutable
import ic.ifaces.mutable.ext.synchronized

inline fun <Value : Any, Arg> GetterSetter1<Value, Arg>.getOrCreateIfNull (
	key: Arg,
	ifNotExists: () -> Value
) : Value {

	// Not every GetterSetter implements Mutable
	if (this is Mutable) {
		synchronized {
			return get(key) ?: ifNotExists.invoke().also { result -> set(key, result) }
		}
	} else {
		return get(key) ?: ifNotExists.invoke().also { result -> set(key, result) }
	}
}
