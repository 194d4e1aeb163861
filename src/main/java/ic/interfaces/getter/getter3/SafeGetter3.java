/*
 * Single-exception typed three-argument getter: Safe2Getter3 with None as the second exception
 * type.
 */
package ic.interfaces.getter.getter3;

import ic.base.throwables.None;

public interface SafeGetter3<
	Value,
	Arg1,
	Arg2,
	Arg3,
	Throwable1 extends Throwable
>
	extends Safe2Getter3<
		Value,
		Arg1,
		Arg2,
		Arg3,
		Throwable1,
		None
	>
{}
