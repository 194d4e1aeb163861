/*
 * Three-exception view of Safe4UntypedGetter2 with None in the fourth slot, so implementers
 * inherit get, getOrThrow and getNotNull unchanged.
 */
package ic.interfaces.getter.getter2.untyped;

import ic.base.throwables.None;

public interface Safe3UntypedGetter2<
	Arg1,
	Arg2,
	Throwable1 extends Throwable,
	Throwable2 extends Throwable,
	Throwable3 extends Throwable
>
	extends Safe4UntypedGetter2<
		Arg1,
		Arg2,
		Throwable1,
		Throwable2,
		Throwable3,
		None
	>
{}
