/*
 * Four-argument select getter interface with one exception type, made by fixing the second slot of
 * Safe2SelectGetter4 to None.
 */
package ic.interfaces.getter.getter4.select;

import ic.base.throwables.None;

public interface SafeSelectGetter4<
    Value, Arg1, Arg2, Arg3, Arg4,
    Throwable1 extends Throwable
>

    extends Safe2SelectGetter4<
        Value, Arg1, Arg2, Arg3, Arg4,
        Throwable1,
        None
    >

{}
