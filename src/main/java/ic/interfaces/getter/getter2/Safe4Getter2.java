/*
 * Declares a two-argument lookup with a fixed Value type and up to four checked throwables, and
 * also makes it a Kotlin Function2 so it can be passed where a two-argument function is expected.
 * The null-handling helpers and invoke all delegate to get.
 */
package ic.interfaces.getter.getter2;

import ic.base.throwables.NotExists;
import ic.base.throwables.ThrowAsUncheckedKt;
import ic.interfaces.getter.getter2.abstr.Safe4AbstractGetter2;

import kotlin.jvm.functions.Function2;

public interface Safe4Getter2<Value, Arg1, Arg2, Throwable1 extends Throwable, Throwable2 extends Throwable,
        Throwable3 extends Throwable, Throwable4 extends Throwable>
        extends Safe4AbstractGetter2<Arg1, Arg2, Throwable1, Throwable2, Throwable3, Throwable4>,
        Function2<Arg1, Arg2, Value> {

    Value get(Arg1 arg1, Arg2 arg2) throws Throwable1, Throwable2, Throwable3, Throwable4;

    default Value getOrThrow(Arg1 arg1, Arg2 arg2)
            throws NotExists, Throwable1, Throwable2, Throwable3, Throwable4 {
        Value value = get(arg1, arg2);
        if (value == null) {
            throw NotExists.NOT_EXISTS;
        }
        return value;
    }

    /**
     * Absence throws a new NotExists.Runtime, which must be unchecked because the throws clause
     * omits it.
     */
    default Value getNotNull(Arg1 arg1, Arg2 arg2) throws Throwable1, Throwable2, Throwable3, Throwable4 {
        Value value = get(arg1, arg2);
        if (value == null) {
            throw new NotExists.Runtime();
        }
        return value;
    }

    @Override
    default Value invoke(Arg1 arg1, Arg2 arg2) {
        try {
            return get(arg1,arg2);
        }
        catch (Throwable t) {
            // Function2.invoke declares no checked exceptions, so every Throwable from get is
            // caught and handed to throwAsUnchecked; the return after it is required by the
            // compiler, which cannot tell that the call ends the method.
            ThrowAsUncheckedKt.throwAsUnchecked(t);
            return null;
        }
    }

}
