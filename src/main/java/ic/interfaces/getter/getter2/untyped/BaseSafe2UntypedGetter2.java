/*
 * Narrows the three-exception untyped base to two exception types by putting None in the third
 * slot, so subclasses declare only two.
 */
package ic.interfaces.getter.getter2.untyped;

import ic.base.throwables.None;

public abstract class BaseSafe2UntypedGetter2<
	Arg1,
	Arg2,
	Throwable1 extends Throwable,
	Throwable2 extends Throwable
>
	extends BaseSafe3UntypedGetter2<
		Arg1,
		Arg2,
		Throwable1,
		Throwable2,
		None
	>
	implements Safe2UntypedGetter2<
		Arg1,
		Arg2,
		Throwable1,
		Throwable2
	>
{}
