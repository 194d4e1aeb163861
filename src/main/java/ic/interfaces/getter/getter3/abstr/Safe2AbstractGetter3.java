/*
 * Two-exception abstract three-argument marker: Safe3AbstractGetter3 with None in the third slot.
 */
package ic.interfaces.getter.getter3.abstr;

import ic.base.throwables.None;

public interface Safe2AbstractGetter3<
	Arg1,
	Arg2,
	Arg3,
	Throwable1 extends Throwable,
	Throwable2 extends Throwable
>
	extends Safe3AbstractGetter3<
		Arg1,
		Arg2,
		Arg3,
		Throwable1,
		Throwable2,
		None
	>
{}
