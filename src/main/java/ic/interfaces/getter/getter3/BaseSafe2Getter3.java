/*
 * Typed three-argument base for two exception types, passing None as the third to
 * BaseSafe3Getter3, so subclasses write only implementGet.
 */
package ic.interfaces.getter.getter3;

import ic.base.throwables.None;

public abstract class BaseSafe2Getter3<
	Value,
	Arg1,
	Arg2,
	Arg3,
	Throwable1 extends Throwable,
	Throwable2 extends Throwable
>
	extends BaseSafe3Getter3<
		Value,
		Arg1,
		Arg2,
		Arg3,
		Throwable1,
		Throwable2,
		None
	>
	implements Safe2Getter3<
		Value,
		Arg1,
		Arg2,
		Arg3,
		Throwable1,
		Throwable2
	>
{}
