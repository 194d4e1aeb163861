/*
 * Two-exception typed three-argument getter: Safe3Getter3 with None in the third exception slot.
 */
package ic.interfaces.getter.getter3;

import ic.base.throwables.None;

public interface Safe2Getter3<
	Value,
	Arg1,
	Arg2,
	Arg3,
	Throwable1 extends Throwable,
	Throwable2 extends Throwable
>
	extends Safe3Getter3<
		Value,
		Arg1,
		Arg2,
		Arg3,
		Throwable1,
		Throwable2,
		None
	>
{}
