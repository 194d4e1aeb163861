/*
 * Untyped three-argument getter interface with one exception type, made by fixing the second slot
 * of Safe2UntypedGetter3 to None.
 */
package ic.interfaces.getter.getter3.untyped;

import ic.base.throwables.None;

public interface SafeUntypedGetter3<
    Arg1,
    Arg2,
    Arg3,
    Throwable1 extends Throwable
>

    extends Safe2UntypedGetter3<
        Arg1,
        Arg2,
        Arg3,
        Throwable1,
        None
    >

{}
