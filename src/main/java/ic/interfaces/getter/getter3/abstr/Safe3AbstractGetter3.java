/*
 * Three-exception abstract three-argument marker that narrows Safe4AbstractGetter3 by setting its
 * fourth exception type to None.
 */
package ic.interfaces.getter.getter3.abstr;

import ic.base.throwables.None;

public interface Safe3AbstractGetter3<
	Arg1,
	Arg2,
	Arg3,
	Throwable1 extends Throwable,
	Throwable2 extends Throwable,
	Throwable3 extends Throwable
>
	extends Safe4AbstractGetter3<
		Arg1,
		Arg2,
		Arg3,
		Throwable1,
		Throwable2,
		Throwable3,
		None
	>
{}
