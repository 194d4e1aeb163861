/*
 * Abstract base for untyped three-argument getters with four exception slots. The public generic
 * get forwards to the protected implementGet, so subclasses return a plain Object and each caller
 * chooses the result type.
 */
package ic.interfaces.getter.getter3.untyped;

import ic.interfaces.getter.getter3.abstr.Safe4AbstractGetter3;

public abstract class BaseSafe4UntypedGetter3<
    Arg1,
    Arg2,
    Arg3,
    Throwable1 extends Throwable,
    Throwable2 extends Throwable,
    Throwable3 extends Throwable,
    Throwable4 extends Throwable
>

    implements
        Safe4UntypedGetter3<
            Arg1,
            Arg2,
            Arg3,
            Throwable1,
            Throwable2,
            Throwable3,
            Throwable4
        >,
        Safe4AbstractGetter3<
            Arg1,
            Arg2,
            Arg3,
            Throwable1,
            Throwable2,
            Throwable3,
            Throwable4
        >

{

    @Override
    public <Value> Value get(
        Arg1 arg1,
        Arg2 arg2,
        Arg3 arg3
    ) throws Throwable1, Throwable2, Throwable3, Throwable4 {
        // The cast to the type variable is unchecked and erased, so a value of the wrong type
        // fails only where the caller assigns it, with ClassCastException.
        return (Value) implementGet(arg1, arg2, arg3);
    }

    /**
     * May return null, which get passes through unchanged.
     */
    protected abstract Object implementGet(
        Arg1 arg1,
        Arg2 arg2,
        Arg3 arg3
    ) throws Throwable1, Throwable2, Throwable3, Throwable4;
}
