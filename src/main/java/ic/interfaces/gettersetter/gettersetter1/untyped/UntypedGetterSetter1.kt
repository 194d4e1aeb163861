/*
 * Adds get-or-create helpers to an untyped getter-setter keyed by Arg. Both overloads lock on the
 * instance and call getOrThrowNotExists. On NotExists they call ifNull, store the new value with
 * set and return it.
 */
package ic.interfaces.gettersetter.gettersetter1.untyped

import ic.base.throwables.NotExists
import ic.interfaces.getter.getter1.untyped.UntypedGetter1
import ic.interfaces.setter.Setter1

interface UntypedGetterSetter1 <in Arg> :
	UntypedGetter1 <Arg>,
	Setter1 <Any?, Arg>
{

	/**
	 * The cast to Value is unchecked, so a stored value of another type fails later, at the
	 * caller's use.
	 */
	fun <Value: Any> createIfNull(arg: Arg, ifNull: () -> Value): Value {
		synchronized(this) {
			try { return getOrThrowNotExists(arg) as Value }
			catch (notExists: NotExists) {
				val newValue = ifNull()
				set(arg, newValue)
				return newValue
			}
		}
	}

	/**
	 * Also runs ifNotNull on an existing value inside the lock. It is never run on a freshly
	 * created value.
	 */
	fun <Value: Any> createIfNull(arg: Arg, ifNotNull: (Value) -> Unit, ifNull: () -> Value): Value {
		synchronized(this) {
			try {
				val value = getOrThrowNotExists(arg) as Value
				// If this throws NotExists, the catch below runs ifNull and overwrites the entry.
				ifNotNull(value)
				return value
			}
			catch (notExists: NotExists) {
				val newValue = ifNull()
				set(arg, newValue)
				return newValue
			}
		}
	}

}
