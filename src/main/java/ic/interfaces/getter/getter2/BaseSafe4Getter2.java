/*
 * Connects the implementGet hook of BaseSafe4AbstractGetter2 to the typed get of Safe4Getter2: get
 * passes both arguments to implementGet unchanged, and subclasses supply implementGet.
 */
package ic.interfaces.getter.getter2;

import ic.interfaces.getter.getter2.abstr.BaseSafe4AbstractGetter2;

public abstract class BaseSafe4Getter2<Value, Arg1, Arg2, Throwable1 extends Throwable, Throwable2 extends Throwable,
        Throwable3 extends Throwable, Throwable4 extends Throwable>
        extends BaseSafe4AbstractGetter2<Arg1, Arg2, Throwable1, Throwable2, Throwable3, Throwable4>
        implements Safe4Getter2<Value, Arg1, Arg2, Throwable1, Throwable2, Throwable3, Throwable4> {

    @Override
    public Value get(Arg1 arg1, Arg2 arg2) throws Throwable1, Throwable2, Throwable3, Throwable4 {
        return implementGet(arg1, arg2);
    }

    /**
     * Redeclared here with a Value return type, which lets get return its result directly.
     */
    @Override
    protected abstract Value implementGet(Arg1 arg1, Arg2 arg2) throws Throwable1, Throwable2, Throwable3, Throwable4;

}
