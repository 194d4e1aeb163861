/*
 * Two-exception view of Safe3UntypedGetter2, with None in the third exception slot, and it adds no
 * methods.
 */
package ic.interfaces.getter.getter2.untyped;

import ic.base.throwables.None;

public interface Safe2UntypedGetter2<
	Arg1,
	Arg2,
	Throwable1 extends Throwable,
	Throwable2 extends Throwable
>
	extends Safe3UntypedGetter2<
		Arg1,
		Arg2,
		Throwable1,
		Throwable2,
		None
	>
{}
