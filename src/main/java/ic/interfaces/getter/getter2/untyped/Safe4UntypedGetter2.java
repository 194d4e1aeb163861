/*
 * Declares an untyped two-argument get whose result type the caller picks at each call, plus two
 * defaults that turn a null result into an error. getOrThrow throws the shared NotExists instance
 * and declares NotExists as checked, while getNotNull creates a new NotExists.Runtime each time.
 */
package ic.interfaces.getter.getter2.untyped;

import ic.base.throwables.NotExists;
import ic.interfaces.getter.getter2.abstr.Safe4AbstractGetter2;

public interface Safe4UntypedGetter2<
	Arg1,
	Arg2,
	Throwable1 extends Throwable,
	Throwable2 extends Throwable,
	Throwable3 extends Throwable,
	Throwable4 extends Throwable
>
	extends Safe4AbstractGetter2<
		Arg1,
		Arg2,
		Throwable1,
		Throwable2,
		Throwable3,
		Throwable4
	>
{
	
	<Value> Value get(Arg1 arg1, Arg2 arg2)
		throws Throwable1, Throwable2, Throwable3, Throwable4;
	
	default <Value> Value getOrThrow(Arg1 arg1, Arg2 arg2)
		throws NotExists, Throwable1, Throwable2, Throwable3, Throwable4
	{
		Object result = get(arg1, arg2);
		// The cast to Throwable1 is erased, so the shared NOT_EXISTS object itself is thrown,
		// whatever Throwable1 is bound to.
		if (result == null) throw (Throwable1) NotExists.NOT_EXISTS;
		return (Value) result;
	}
	
	default <Value> Value getNotNull(Arg1 arg1, Arg2 arg2)
		throws Throwable1, Throwable2, Throwable3, Throwable4
	{
		Object result = get(arg1, arg2);
		// Unlike getOrThrow, this builds a new exception object on each null result and does not
		// list NotExists in its throws clause.
		if (result == null) throw new NotExists.Runtime();
		return (Value) result;
	}
	
}
