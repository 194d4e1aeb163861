/*
 * The value type is added to BaseSafe4AbstractGetter, and get forwards to implementGet without
 * doing anything else.
 */
package ic.interfaces.getter;

import ic.interfaces.getter.abstr.BaseSafe4AbstractGetter;

public abstract class BaseSafe4Getter<Value, Throwable1 extends Throwable, Throwable2 extends Throwable,
        Throwable3 extends Throwable, Throwable4 extends Throwable>
        extends BaseSafe4AbstractGetter<Throwable1, Throwable2, Throwable3, Throwable4>
        implements Safe4Getter<Value, Throwable1, Throwable2, Throwable3, Throwable4> {

    @Override
    public Value get() throws Throwable1, Throwable2, Throwable3, Throwable4 {
        return implementGet();
    }

    /**
     * Subclasses produce the value here, and any of the four throwables reaches callers of get
     * unchanged.
     */
    @Override
    protected abstract Value implementGet() throws Throwable1, Throwable2, Throwable3, Throwable4;

}
