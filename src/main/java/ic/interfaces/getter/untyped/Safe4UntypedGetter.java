/*
 * No-argument getter whose result type is inferred at each call site. get is the one abstract
 * method, and the two defaults each call it once and reject a null result in different ways.
 */
package ic.interfaces.getter.untyped;

import ic.base.throwables.NotExists;
import ic.interfaces.getter.abstr.Safe4AbstractGetter;

public interface Safe4UntypedGetter
        <Throwable1 extends Throwable, Throwable2 extends Throwable, Throwable3 extends Throwable, Throwable4 extends Throwable>
        extends Safe4AbstractGetter<Throwable1, Throwable2, Throwable3, Throwable4>
{

    default <Value> Value getOrThrow() throws NotExists, Throwable1, Throwable2, Throwable3, Throwable4 {
        Object value = get();
        if (value == null) {
            // Throws the shared NotExists.NOT_EXISTS instance. The cast is erased and only quiets
            // the compiler.
            throw (Throwable1) NotExists.NOT_EXISTS;
        }
        return (Value) value;
    }

    default <Value> Value getNotNull() throws Throwable1, Throwable2, Throwable3, Throwable4 {
        Object value = get();
        if (value == null) {
            // This is the unchecked variant, so callers avoid declaring NotExists.
            throw new NotExists.Runtime();
        }
        return (Value) value;
    }

    <Value> Value get() throws Throwable1, Throwable2, Throwable3, Throwable4;

}
