/*
 * Guards a three-argument getter by runtime type. Each argument is checked in order, and a null or
 * wrong-typed one throws NotSupported before the later type getters are called. Example: with
 * String, Int and String as types, ("a", null, "b") fails at arg2 and getArg3Type() is never
 * called. If all three checks pass, the arguments go to implementGet.
 */
package ic.interfaces.getter.getter3.selector

import ic.base.throwables.NotSupported
import ic.interfaces.getter.getter3.SafeGetter3

abstract class TypeSelectGetter3<
	out Value,
	Arg1, Arg2, Arg3,
	Arg1Type: Arg1, Arg2Type: Arg2, Arg3Type: Arg3
> : SafeGetter3<@UnsafeVariance Value, @UnsafeVariance Arg1, @UnsafeVariance Arg2, @UnsafeVariance Arg3, NotSupported> {

	protected abstract fun getArg1Type() : Class<*>

	protected abstract fun getArg2Type() : Class<*>

	protected abstract fun getArg3Type() : Class<*>

	protected abstract fun implementGet(
		arg1: Arg1Type, arg2: Arg2Type,	arg3: Arg3Type
	): Value

	override fun get(arg1: Arg1, arg2: Arg2, arg3: Arg3): Value {
		val arg1Type = getArg1Type()
		if (
			arg1 == null ||
			!arg1Type.isInstance(arg1)
		) { throw NotSupported() }
		val arg2Type = getArg2Type()
		if (
			arg2 == null ||
			!arg2Type.isInstance(arg2)
		) { throw NotSupported() }
		val arg3Type = getArg3Type()
		if (
			arg3 == null ||
			!arg3Type.isInstance(arg3)
		) { throw NotSupported() }
		// These casts are unchecked, so each getArgNType() must match its ArgNType.
		return implementGet(arg1 as Arg1Type, arg2 as Arg2Type, arg3 as Arg3Type)
	}

}
