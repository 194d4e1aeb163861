/*
 * Root of the typed three-argument base classes: get passes its arguments straight to the
 * subclass's implementGet, so the inherited getOrThrowNotExists, getNotNull and invoke all end
 * there.
 */
package ic.interfaces.getter.getter3;

public abstract class BaseSafe4Getter3<
	Value,
	Arg1,
	Arg2,
	Arg3,
	Throwable1 extends Throwable,
	Throwable2 extends Throwable,
	Throwable3 extends Throwable,
	Throwable4 extends Throwable
>
	implements Safe4Getter3<
		Value,
		Arg1,
		Arg2,
		Arg3,
		Throwable1,
		Throwable2,
		Throwable3,
		Throwable4
	>
{
	
	@Override
	public Value get(Arg1 arg1, Arg2 arg2, Arg3 arg3)
		throws Throwable1, Throwable2, Throwable3, Throwable4
	{
		return implementGet(arg1, arg2, arg3);
	}
	
	/**
	 * Returns Value directly, so unlike the two-argument untyped base no cast is needed.
	 */
	protected abstract Value implementGet(Arg1 arg1, Arg2 arg2, Arg3 arg3)
		throws Throwable1, Throwable2, Throwable3, Throwable4;
	
}
