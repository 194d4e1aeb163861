/*
 * Typed four-argument getter interface with one exception type, made by fixing the second slot of
 * Safe2Getter4 to None.
 */
package ic.interfaces.getter.getter4;

import ic.base.throwables.None;

public interface SafeGetter4<
    Value, Arg1, Arg2, Arg3, Arg4,
    Throwable1 extends Throwable
>

    extends Safe2Getter4<
        Value, Arg1, Arg2, Arg3, Arg4,
        Throwable1,
        None
    >

{}
