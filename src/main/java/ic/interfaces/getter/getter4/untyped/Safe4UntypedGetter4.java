/*
 * Adds null handling to a four-argument getter whose result type is inferred at each call. get is
 * the one abstract method, and both defaults call it once and differ only in how a null result is
 * reported.
 */
package ic.interfaces.getter.getter4.untyped;

import ic.base.throwables.NotExists;
import ic.interfaces.getter.getter4.abstr.Safe4AbstractGetter4;

public interface Safe4UntypedGetter4
        <Arg1, Arg2, Arg3, Arg4, Throwable1 extends Throwable, Throwable2 extends Throwable, Throwable3 extends Throwable, Throwable4 extends Throwable>
        extends Safe4AbstractGetter4
        <Arg1, Arg2, Arg3, Arg4, Throwable1, Throwable2, Throwable3, Throwable4>
{

    default <Value> Value getOrThrow(Arg1 arg1, Arg2 arg2, Arg3 arg3, Arg4 arg4) throws NotExists, Throwable1, Throwable2, Throwable3, Throwable4 {
        Object value = get(arg1, arg2, arg3, arg4);
        if (value == null) {
            // Null is reported as the shared NotExists.NOT_EXISTS instance. The cast to Throwable1
            // is erased and only satisfies the compiler.
            throw (Throwable1) NotExists.NOT_EXISTS;
        }
        return (Value) value;
    }

    default <Value> Value getNotNull(Arg1 arg1, Arg2 arg2, Arg3 arg3, Arg4 arg4) throws Throwable1, Throwable2, Throwable3, Throwable4 {
        Object value = get(arg1, arg2, arg3, arg4);
        if (value == null) {
            // Here null becomes an unchecked NotExists.Runtime, so callers need not declare
            // NotExists.
            throw new NotExists.Runtime();
        }
        return (Value) value;
    }

    <Value> Value get(Arg1 arg1, Arg2 arg2, Arg3 arg3, Arg4 arg4) throws Throwable1, Throwable2, Throwable3, Throwable4;

}
