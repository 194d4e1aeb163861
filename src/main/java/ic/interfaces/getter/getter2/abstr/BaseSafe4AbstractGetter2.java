/*
 * Abstract base for two-argument getters that declare up to four checked exception types, where
 * subclasses put their lookup in implementGet.
 */
package ic.interfaces.getter.getter2.abstr;

public abstract class BaseSafe4AbstractGetter2<
	Arg1,
	Arg2,
	Throwable1 extends Throwable,
	Throwable2 extends Throwable,
	Throwable3 extends Throwable,
	Throwable4 extends Throwable
>
	implements Safe4AbstractGetter2<
		Arg1,
		Arg2,
		Throwable1,
		Throwable2,
		Throwable3,
		Throwable4
	>
{

	/**
	 * Returns a plain Object, and the untyped get in BaseSafe4UntypedGetter2 casts it to whatever
	 * type the caller asks for.
	 */
	protected abstract Object implementGet(Arg1 arg1, Arg2 arg2)
		throws Throwable1, Throwable2, Throwable3, Throwable4;

}
