/*
 * Answers a one-argument get by trying candidate functions in list order and returning the first
 * result. A candidate declines an argument by throwing NotSupported.
 */
package ic.interfaces.getter.getter1.selector

import ic.base.throwables.NotSupported
import ic.interfaces.getter.getter1.BaseSafeGetter1
import ic.struct.list.List

abstract class Selector1<out Value, in Arg> : BaseSafeGetter1<@UnsafeVariance Value, @UnsafeVariance Arg, NotSupported>() {

	protected abstract fun getSelectGetters() : List<(Arg) -> Value>

	override fun get(arg: Arg): Value {
		val selectGetters = getSelectGetters()
		for (index in 0 ..< selectGetters.length) {
			// The first candidate that returns wins; exceptions other than NotSupported propagate.
			try { return selectGetters[index].invoke(arg) }
			catch (notSupported: NotSupported) {
				continue
			}
		}
		// Also thrown when the list is empty.
		throw NotSupported()
	}

}
