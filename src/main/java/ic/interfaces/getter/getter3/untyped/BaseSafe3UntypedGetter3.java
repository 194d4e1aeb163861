/*
 * Abstract base for untyped three-argument getters with three exception types, made by passing
 * None as the fourth exception slot of BaseSafe4UntypedGetter3. Subclasses still supply only
 * implementGet.
 */
package ic.interfaces.getter.getter3.untyped;

import ic.base.throwables.None;

public abstract class BaseSafe3UntypedGetter3<
    Arg1,
    Arg2,
    Arg3,
    Throwable1 extends Throwable,
    Throwable2 extends Throwable,
    Throwable3 extends Throwable
>

    extends BaseSafe4UntypedGetter3<
        Arg1,
        Arg2,
        Arg3,
        Throwable1,
        Throwable2,
        Throwable3,
        None
    >

    implements Safe3UntypedGetter3<
        Arg1,
        Arg2,
        Arg3,
        Throwable1,
        Throwable2,
        Throwable3
    >

{}
