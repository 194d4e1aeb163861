/*
 * Links the abstract two-argument base to the untyped getter interface: get passes both arguments
 * to the subclass's implementGet and casts the Object it returns to the caller's chosen type.
 */
package ic.interfaces.getter.getter2.untyped;

import ic.interfaces.getter.getter2.abstr.BaseSafe4AbstractGetter2;

public abstract class BaseSafe4UntypedGetter2<
	Arg1,
	Arg2,
	Throwable1 extends Throwable,
	Throwable2 extends Throwable,
	Throwable3 extends Throwable,
	Throwable4 extends Throwable
>
	extends BaseSafe4AbstractGetter2<
		Arg1,
		Arg2,
		Throwable1,
		Throwable2,
		Throwable3,
		Throwable4
	>
	implements Safe4UntypedGetter2<
		Arg1,
		Arg2,
		Throwable1,
		Throwable2,
		Throwable3,
		Throwable4
	>
{

	@SuppressWarnings("unchecked")
	@Override
	public <Value> Value get(Arg1 arg1, Arg2 arg2)
		throws Throwable1, Throwable2, Throwable3, Throwable4
	{
		// The cast is unchecked and erased here, so a wrong Value type shows up as a
		// ClassCastException only where the caller uses the result.
		return (Value) implementGet(arg1, arg2);
	}

}
