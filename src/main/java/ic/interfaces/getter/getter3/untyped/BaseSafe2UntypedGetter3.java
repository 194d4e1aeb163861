/*
 * Abstract base for three-argument untyped getters with two declared exception types: None fills
 * the third slot of BaseSafe3UntypedGetter3, and no code is added.
 */
package ic.interfaces.getter.getter3.untyped;

import ic.base.throwables.None;

public abstract class BaseSafe2UntypedGetter3<
    Arg1,
    Arg2,
    Arg3,
    Throwable1 extends Throwable,
    Throwable2 extends Throwable
>

    extends BaseSafe3UntypedGetter3<
        Arg1,
        Arg2,
        Arg3,
        Throwable1,
        Throwable2,
        None
    >

    implements Safe2UntypedGetter3<
        Arg1,
        Arg2,
        Arg3,
        Throwable1,
        Throwable2
    >

{}
