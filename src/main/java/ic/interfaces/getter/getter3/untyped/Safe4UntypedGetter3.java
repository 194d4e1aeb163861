/*
 * Untyped three-argument getter interface with four exception slots, whose get lets each caller
 * pick the result type. Two default methods build on get to turn a null result into a NotExists
 * failure, one checked and one unchecked.
 */
package ic.interfaces.getter.getter3.untyped;

import ic.base.throwables.NotExists;
import ic.interfaces.getter.getter3.abstr.Safe4AbstractGetter3;

public interface Safe4UntypedGetter3<
    Arg1,
    Arg2,
    Arg3,
    Throwable1 extends Throwable,
    Throwable2 extends Throwable,
    Throwable3 extends Throwable,
    Throwable4 extends Throwable
>

    extends Safe4AbstractGetter3<
        Arg1,
        Arg2,
        Arg3,
        Throwable1,
        Throwable2,
        Throwable3,
        Throwable4
    >

{

    default <Value> Value getOrThrowNotExists(
        Arg1 arg1,
        Arg2 arg2,
        Arg3 arg3
    ) throws NotExists, Throwable1, Throwable2, Throwable3, Throwable4 {

        Object value = get(arg1, arg2, arg3);

        // Only null counts as missing, and any other value is returned, even one of the wrong
        // type.
        if (value == null) {

            // The cast to Throwable1 is erased at runtime, so the shared NOT_EXISTS instance is
            // thrown as it is and reaches the caller as the declared NotExists.
            throw (Throwable1) NotExists.NOT_EXISTS;

        } else {

            return (Value) value;
        }
    }

    default <Value> Value getNotNull(
        Arg1 arg1,
        Arg2 arg2,
        Arg3 arg3
    ) throws Throwable1, Throwable2, Throwable3, Throwable4 {

        Object value = get(arg1, arg2, arg3);

        if (value == null) {

            // Unlike getOrThrowNotExists, this throws a new unchecked NotExists.Runtime, so
            // callers need not declare NotExists.
            throw new NotExists.Runtime();

        } else {

            return (Value) value;
        }
    }

    <Value> Value get(
        Arg1 arg1,
        Arg2 arg2,
        Arg3 arg3
    ) throws Throwable1, Throwable2, Throwable3, Throwable4;
}
