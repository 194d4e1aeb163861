/*
 * Four-argument select getter interface with two exception types, made by fixing the third slot of
 * Safe3SelectGetter4 to None.
 */
package ic.interfaces.getter.getter4.select;

import ic.base.throwables.None;

public interface Safe2SelectGetter4<
    Value, Arg1, Arg2, Arg3, Arg4,
    Throwable1 extends Throwable,
    Throwable2 extends Throwable
>

    extends Safe3SelectGetter4<
        Value, Arg1, Arg2, Arg3, Arg4,
        Throwable1,
        Throwable2,
        None
    >

{}
