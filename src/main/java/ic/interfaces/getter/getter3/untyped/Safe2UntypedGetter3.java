/*
 * Untyped three-argument getter interface with two exception types, made by fixing the third slot
 * of Safe3UntypedGetter3 to None.
 */
package ic.interfaces.getter.getter3.untyped;

import ic.base.throwables.None;

public interface Safe2UntypedGetter3<
    Arg1,
    Arg2,
    Arg3,
    Throwable1 extends Throwable,
    Throwable2 extends Throwable
>

    extends Safe3UntypedGetter3<
        Arg1,
        Arg2,
        Arg3,
        Throwable1,
        Throwable2,
        None
    >

{}
