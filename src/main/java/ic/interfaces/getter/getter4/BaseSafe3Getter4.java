/*
 * Abstract base for typed four-argument getters with three exception types: None fills the fourth
 * slot of BaseSafe4Getter4, so subclasses still supply only implementGet.
 */
package ic.interfaces.getter.getter4;

import ic.base.throwables.None;

public abstract class BaseSafe3Getter4<
    Value, Arg1, Arg2, Arg3, Arg4,
    Throwable1 extends Throwable,
    Throwable2 extends Throwable,
    Throwable3 extends Throwable
>

    extends BaseSafe4Getter4<
        Value, Arg1, Arg2, Arg3, Arg4,
        Throwable1,
        Throwable2,
        Throwable3,
        None
    >

    implements Safe3Getter4<
        Value, Arg1, Arg2, Arg3, Arg4,
        Throwable1,
        Throwable2,
        Throwable3
    >

{}
