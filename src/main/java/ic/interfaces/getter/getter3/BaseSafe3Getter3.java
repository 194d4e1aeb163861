/*
 * Typed three-argument base for three exception types that puts None in the fourth slot of
 * BaseSafe4Getter3 and inherits its get, which forwards to implementGet.
 */
package ic.interfaces.getter.getter3;

import ic.base.throwables.None;

public abstract class BaseSafe3Getter3<
	Value,
	Arg1,
	Arg2,
	Arg3,
	Throwable1 extends Throwable,
	Throwable2 extends Throwable,
	Throwable3 extends Throwable
>
	extends BaseSafe4Getter3<
		Value,
		Arg1,
		Arg2,
		Arg3,
		Throwable1,
		Throwable2,
		Throwable3,
		None
	>
	implements Safe3Getter3<
		Value,
		Arg1,
		Arg2,
		Arg3,
		Throwable1,
		Throwable2,
		Throwable3
	>
{}
