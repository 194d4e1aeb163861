/*
 * Answers a three-argument get by passing the same three arguments to each candidate function in
 * list order. The first candidate that returns gives the result, and a candidate declines by
 * throwing NotSupported.
 */
package ic.interfaces.getter.getter3.selector

import ic.base.throwables.NotSupported
import ic.interfaces.getter.getter3.BaseSafeGetter3
import ic.struct.list.List

abstract class Selector3<out Value, in Arg1, in Arg2, in Arg3> :
	BaseSafeGetter3<@UnsafeVariance Value, @UnsafeVariance Arg1, @UnsafeVariance Arg2, @UnsafeVariance Arg3, NotSupported>()
{

	protected abstract fun getSelectGetters(): List<(Arg1, Arg2, Arg3) -> Value>

	/**
	 * Overrides implementGet, not get.
	 */
	override fun implementGet(arg1: Arg1, arg2: Arg2, arg3: Arg3): Value {
		val selectGetters = getSelectGetters()
		for (index in 0 ..< selectGetters.length) {
			// Other exception types escape at once and skip the remaining candidates.
			try { return selectGetters[index].invoke(arg1, arg2, arg3) }
			catch (notSupported: NotSupported) {
				continue
			}
		}
		// Reached when every candidate declined or the list is empty.
		throw NotSupported()
	}

}
