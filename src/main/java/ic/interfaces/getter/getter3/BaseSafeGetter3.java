/*
 * Single-exception typed three-argument base, built on BaseSafe2Getter3 with None as the second
 * exception type.
 */
package ic.interfaces.getter.getter3;

import ic.base.throwables.None;

public abstract class BaseSafeGetter3<
	Value,
	Arg1,
	Arg2,
	Arg3,
	Throwable1 extends Throwable
>
	extends BaseSafe2Getter3<
		Value,
		Arg1,
		Arg2,
		Arg3,
		Throwable1,
		None
	>
	implements SafeGetter3<
		Value,
		Arg1,
		Arg2,
		Arg3,
		Throwable1
	>
{}
