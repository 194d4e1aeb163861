/*
 * Abstract base for untyped three-argument getters with one exception type, made by fixing the
 * second slot of BaseSafe2UntypedGetter3 to None.
 */
package ic.interfaces.getter.getter3.untyped;

import ic.base.throwables.None;

public abstract class BaseSafeUntypedGetter3<
    Arg1,
    Arg2,
    Arg3,
    Throwable1 extends Throwable
>

    extends BaseSafe2UntypedGetter3<
        Arg1,
        Arg2,
        Arg3,
        Throwable1,
        None
    >

    implements SafeUntypedGetter3<
        Arg1,
        Arg2,
        Arg3,
        Throwable1
    >

{}
