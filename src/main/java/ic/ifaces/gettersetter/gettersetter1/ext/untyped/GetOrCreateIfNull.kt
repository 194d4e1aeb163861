/*
 * Same get-or-create as the typed version, but the receiver stores values as Bound, and the caller
 * gets them back as the narrower Result it builds.
 */
package ic.ifaces.gettersetter.gettersetter1.ext.untyped

import ic.ifaces.gettersetter.gettersetter1.GetterSetter1
import ic.ifaces.mutable.Mutable
import ic.ifaces.mutable.ext.synchronized

@Suppress("UNCHECKED_CAST")
inline fun <Bound : Any, Result : Bound, Arg> GetterSetter1<Bound, Arg>.getOrCreateIfNull (
	key: Arg,
	ifNotExists: () -> Result
) : Result {

	// Not every GetterSetter implements Mutable
	if (this is Mutable) {
		synchronized {
			// Result is not reified, so this cast is unchecked at runtime and does not test the
			// stored value's type.
			return (get(key) as Result?) ?: ifNotExists.invoke().also { result ->
				set(key, result)
			}
		}
	} else {
		return (get(key) as Result?) ?: ifNotExists.invoke().also { result ->
			set(key, result)
		}
	}
}
