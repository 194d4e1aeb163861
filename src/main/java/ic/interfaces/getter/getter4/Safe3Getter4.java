/*
 * Typed four-argument getter interface with three exception types, made by fixing the fourth
 * exception slot of Safe4Getter4 to None.
 */
package ic.interfaces.getter.getter4;

import ic.base.throwables.None;

public interface Safe3Getter4<
    Value, Arg1, Arg2, Arg3, Arg4,
    Throwable1 extends Throwable,
    Throwable2 extends Throwable,
    Throwable3 extends Throwable
>

    extends Safe4Getter4<
        Value, Arg1, Arg2, Arg3, Arg4,
        Throwable1,
        Throwable2,
        Throwable3,
        None
    >

{}
