/*
 * Guards a one-argument getter by runtime type. Null, or an argument that is not an instance of
 * getArgType(), throws NotSupported; otherwise the argument goes to implementGet.
 */
package ic.interfaces.getter.getter1.selector

import ic.base.throwables.NotSupported
import ic.interfaces.getter.getter1.SafeGetter1

abstract class TypeSelectGetter1<out Value, in Arg, ArgType: Any> : SafeGetter1<@UnsafeVariance Value, @UnsafeVariance Arg, NotSupported> {

	protected abstract fun getArgType() : Class<*>

	protected abstract fun implementGet(arg: ArgType): Value

	override fun get(arg: Arg): Value {
		val argType = getArgType()
		if (
			arg == null ||
			!argType.isInstance(arg)
		) { throw NotSupported() }
		// The cast is unchecked, so getArgType() must describe ArgType.
		return implementGet(arg as ArgType)
	}

}
