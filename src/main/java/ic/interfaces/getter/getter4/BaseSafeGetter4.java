/*
 * Abstract base for typed four-argument getters with one exception type, made by passing None as
 * the second slot of BaseSafe2Getter4.
 */
package ic.interfaces.getter.getter4;

import ic.base.throwables.None;

public abstract class BaseSafeGetter4<
    Value, Arg1, Arg2, Arg3, Arg4,
    Throwable1 extends Throwable
>

    extends BaseSafe2Getter4<
        Value, Arg1, Arg2, Arg3, Arg4,
        Throwable1,
        None
    >

    implements SafeGetter4<
        Value, Arg1, Arg2, Arg3, Arg4,
        Throwable1
    >

{}
