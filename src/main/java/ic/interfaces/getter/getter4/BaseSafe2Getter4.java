/*
 * Abstract base for typed four-argument getters with two exception types: None fills the third
 * exception slot of BaseSafe3Getter4, and subclasses still write only implementGet.
 */
package ic.interfaces.getter.getter4;

import ic.base.throwables.None;

public abstract class BaseSafe2Getter4<
    Value, Arg1, Arg2, Arg3, Arg4,
    Throwable1 extends Throwable,
    Throwable2 extends Throwable
>

    extends BaseSafe3Getter4<
        Value, Arg1, Arg2, Arg3, Arg4,
        Throwable1,
        Throwable2,
        None
    >

    implements Safe2Getter4<
        Value, Arg1, Arg2, Arg3, Arg4,
        Throwable1,
        Throwable2
    >

{}
