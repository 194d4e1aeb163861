/*
 * Single-exception abstract marker: Safe2AbstractGetter3 with None as the second exception type.
 */
package ic.interfaces.getter.getter3.abstr;

import ic.base.throwables.None;

public interface SafeAbstractGetter3<
	Arg1,
	Arg2,
	Arg3,
	Throwable1 extends Throwable
>
	extends Safe2AbstractGetter3<
		Arg1,
		Arg2,
		Arg3,
		Throwable1,
		None
	>
{}
