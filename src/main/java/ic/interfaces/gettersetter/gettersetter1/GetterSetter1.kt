/*
 * Adds get-or-create to a keyed getter-setter. createIfNull returns the value stored for arg. When
 * the lookup throws NotExists, it builds a value with creator, stores it with set and returns it.
 */
package ic.interfaces.gettersetter.gettersetter1

import ic.base.throwables.NotExists
import ic.interfaces.getter.Getter
import ic.interfaces.getter.getter1.Getter1
import ic.interfaces.setter.Setter1

interface GetterSetter1 <Value, in Arg> :
	Getter1 <Value, Arg>,
	Setter1 <Value, Arg>
{

	fun <Result: Value> createIfNull(arg: Arg, creator: Getter<Result>): Result {
		// Locks on the instance, so concurrent createIfNull calls on one object run one at a time.
		synchronized(this) {
			// This cast to Result is unchecked.
			try { return getOrThrowNotExists(arg) as Result }
			catch (notExists: NotExists) {
				val newValue = creator.get()
				set(arg, newValue)
				return newValue
			}
		}
	}

}
