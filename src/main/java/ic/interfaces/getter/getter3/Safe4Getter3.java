/*
 * Typed three-argument getter that can also be called as a Kotlin Function3. get is its only
 * abstract method. getOrThrowNotExists and getNotNull wrap get to reject null results, and invoke
 * wraps it so it can be used where Function3 declares no exceptions.
 */
package ic.interfaces.getter.getter3;

import ic.base.throwables.NotExists;
import ic.base.throwables.ThrowAsUncheckedKt;
import ic.interfaces.getter.getter3.abstr.Safe4AbstractGetter3;

import kotlin.jvm.functions.Function3;

public interface Safe4Getter3<
	Value,
	Arg1,
	Arg2,
	Arg3,
	Throwable1 extends Throwable,
	Throwable2 extends Throwable,
	Throwable3 extends Throwable,
	Throwable4 extends Throwable
>
	extends
		Safe4AbstractGetter3<
			Arg1,
			Arg2,
			Arg3,
			Throwable1,
			Throwable2,
			Throwable3,
			Throwable4
		>,
		Function3<
			Arg1,
			Arg2,
			Arg3,
			Value
		>
{
	
	Value get(Arg1 arg1, Arg2 arg2, Arg3 arg3)
		throws Throwable1, Throwable2, Throwable3, Throwable4;
	
	default Value getOrThrowNotExists(Arg1 arg1, Arg2 arg2, Arg3 arg3)
		throws NotExists, Throwable1, Throwable2, Throwable3, Throwable4
	{
		Value result = get(arg1, arg2, arg3);
		// Erased cast: the shared NOT_EXISTS instance is thrown as it is, whatever type Throwable1
		// is bound to.
		if (result == null) throw (Throwable1) NotExists.NOT_EXISTS;
		return result;
	}
	
	default Value getNotNull(Arg1 arg1, Arg2 arg2, Arg3 arg3)
		throws Throwable1, Throwable2, Throwable3, Throwable4
	{
		Value result = get(arg1, arg2, arg3);
		// Builds a new NotExists.Runtime for each null result and does not list NotExists in the
		// throws clause.
		if (result == null) throw new NotExists.Runtime();
		return result;
	}
	
	@Override
	default Value invoke(Arg1 arg1, Arg2 arg2, Arg3 arg3) {
		try {
			return get(arg1, arg2, arg3);
		} catch (Throwable e) {
			// Every Throwable from get, checked or unchecked, is passed to throwAsUnchecked, and
			// null is returned only if that call comes back.
			ThrowAsUncheckedKt.throwAsUnchecked(e);
			return null;
		}
	}
	
}
