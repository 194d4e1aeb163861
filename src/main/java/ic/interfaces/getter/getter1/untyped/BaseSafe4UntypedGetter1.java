/*
 * Base class that turns the Object a subclass returns from implementGet into the generic get of
 * Safe4UntypedGetter1, cast to whatever Value the caller expects; subclasses supply only
 * implementGet.
 */
package ic.interfaces.getter.getter1.untyped;

import ic.interfaces.getter.getter1.abstr.Safe4AbstractGetter1;

public abstract class BaseSafe4UntypedGetter1<Arg, Throwable1 extends Throwable, Throwable2 extends Throwable,
        Throwable3 extends Throwable, Throwable4 extends Throwable>
        implements Safe4UntypedGetter1<Arg, Throwable1, Throwable2, Throwable3, Throwable4>,
        Safe4AbstractGetter1<Arg, Throwable1, Throwable2, Throwable3, Throwable4> {

    @Override
    @SuppressWarnings("unchecked")
    public <Value> Value get(Arg arg) throws Throwable1, Throwable2, Throwable3, Throwable4 {
        // The cast is unchecked and erased, so a wrong Value type fails with ClassCastException
        // where the caller uses the result, not here.
        return (Value) implementGet(arg);
    }

    protected abstract Object implementGet(Arg arg) throws Throwable1, Throwable2, Throwable3, Throwable4;

}
