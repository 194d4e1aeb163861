/*
 * Base class for a four-argument getter whose result type is chosen by each caller. Subclasses
 * implement implementGet, which returns a plain Object, and get casts that result to whatever
 * Value the call site expects.
 */
package ic.interfaces.getter.getter4.untyped;

import ic.interfaces.getter.getter4.abstr.Safe4AbstractGetter4;

public abstract class BaseSafe4UntypedGetter4
        <Arg1, Arg2, Arg3, Arg4, Throwable1 extends Throwable, Throwable2 extends Throwable, Throwable3 extends Throwable, Throwable4 extends Throwable>
        implements Safe4UntypedGetter4
        <Arg1, Arg2, Arg3, Arg4, Throwable1, Throwable2, Throwable3, Throwable4>,
        Safe4AbstractGetter4
        <Arg1, Arg2, Arg3, Arg4, Throwable1, Throwable2, Throwable3, Throwable4>
{

    @Override
    public <Value> Value get(Arg1 arg1, Arg2 arg2, Arg3 arg3, Arg4 arg4) throws Throwable1, Throwable2, Throwable3, Throwable4 {
        // The cast is unchecked and erased, so a wrong type fails with a ClassCastException where
        // the caller uses the value, not here.
        return (Value) implementGet(arg1, arg2, arg3, arg4);
    }

    protected abstract Object implementGet(Arg1 arg1, Arg2 arg2, Arg3 arg3, Arg4 arg4) throws Throwable1, Throwable2, Throwable3, Throwable4;

}
