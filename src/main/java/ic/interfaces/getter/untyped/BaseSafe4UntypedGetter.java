/*
 * Bridges BaseSafe4AbstractGetter to the untyped getter interface. Subclasses implement
 * implementGet, and get returns that result cast to whatever type the caller expects.
 */
package ic.interfaces.getter.untyped;

import ic.interfaces.getter.abstr.BaseSafe4AbstractGetter;

public abstract class BaseSafe4UntypedGetter
        <Throwable1 extends Throwable, Throwable2 extends Throwable, Throwable3 extends Throwable, Throwable4 extends Throwable>
        extends BaseSafe4AbstractGetter<Throwable1, Throwable2, Throwable3, Throwable4>
        implements Safe4UntypedGetter<Throwable1, Throwable2, Throwable3, Throwable4>
{

    @Override
    public <Value> Value get() throws Throwable1, Throwable2, Throwable3, Throwable4 {
        // The cast is unchecked, so a type mismatch fails only where the caller uses the value.
        return (Value) implementGet();
    }

}
