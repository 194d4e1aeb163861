/*
 * Single-exception untyped getter interface: Safe2UntypedGetter2 with None as the second exception
 * type.
 */
package ic.interfaces.getter.getter2.untyped;

import ic.base.throwables.None;

public interface SafeUntypedGetter2<
	Arg1,
	Arg2,
	Throwable1 extends Throwable
>
	extends Safe2UntypedGetter2<
		Arg1,
		Arg2,
		Throwable1,
		None
	>
{}
