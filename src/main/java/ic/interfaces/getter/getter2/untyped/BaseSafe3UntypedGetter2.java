/*
 * Narrows the four-exception untyped base to three exception types by putting None in the fourth
 * slot, while get and implementGet come unchanged from BaseSafe4UntypedGetter2.
 */
package ic.interfaces.getter.getter2.untyped;

import ic.base.throwables.None;

public abstract class BaseSafe3UntypedGetter2<
	Arg1,
	Arg2,
	Throwable1 extends Throwable,
	Throwable2 extends Throwable,
	Throwable3 extends Throwable
>
	extends BaseSafe4UntypedGetter2<
		Arg1,
		Arg2,
		Throwable1,
		Throwable2,
		Throwable3,
		None
	>
	implements Safe3UntypedGetter2<
		Arg1,
		Arg2,
		Throwable1,
		Throwable2,
		Throwable3
	>
{}
