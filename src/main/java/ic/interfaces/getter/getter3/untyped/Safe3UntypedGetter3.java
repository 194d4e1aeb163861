/*
 * Untyped three-argument getter interface with three exception types, made by fixing the fourth
 * exception slot of Safe4UntypedGetter3 to None.
 */
package ic.interfaces.getter.getter3.untyped;

import ic.base.throwables.None;

public interface Safe3UntypedGetter3<
    Arg1,
    Arg2,
    Arg3,
    Throwable1 extends Throwable,
    Throwable2 extends Throwable,
    Throwable3 extends Throwable
>

    extends Safe4UntypedGetter3<
        Arg1,
        Arg2,
        Arg3,
        Throwable1,
        Throwable2,
        Throwable3,
        None
    >

{}
