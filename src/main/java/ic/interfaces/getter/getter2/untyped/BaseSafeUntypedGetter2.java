/*
 * Single-exception untyped base: BaseSafe2UntypedGetter2 with None as the second exception type,
 * and get still supplied further up the chain.
 */
package ic.interfaces.getter.getter2.untyped;

import ic.base.throwables.None;

public abstract class BaseSafeUntypedGetter2<
	Arg1,
	Arg2,
	Throwable1 extends Throwable
>
	extends BaseSafe2UntypedGetter2<
		Arg1,
		Arg2,
		Throwable1,
		None
	>
	implements SafeUntypedGetter2<
		Arg1,
		Arg2,
		Throwable1
	>
{}
