/*
 * Three-exception typed three-argument getter that narrows Safe4Getter3 by setting the fourth
 * exception type to None and adds nothing else.
 */
package ic.interfaces.getter.getter3;

import ic.base.throwables.None;

public interface Safe3Getter3<
	Value,
	Arg1,
	Arg2,
	Arg3,
	Throwable1 extends Throwable,
	Throwable2 extends Throwable,
	Throwable3 extends Throwable
>
	extends Safe4Getter3<
		Value,
		Arg1,
		Arg2,
		Arg3,
		Throwable1,
		Throwable2,
		Throwable3,
		None
	>
{

}
