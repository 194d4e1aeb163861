/*
 * Typed four-argument getter that is also a Kotlin Function4, with get as its one abstract method.
 * The default methods build on get: one throws the checked NotExists on null, one throws the
 * unchecked NotExists.Runtime on null, and invoke hides checked exceptions from Kotlin callers.
 */
package ic.interfaces.getter.getter4;

import ic.base.throwables.NotExists;
import ic.base.throwables.ThrowAsUncheckedKt;
import ic.interfaces.getter.getter4.abstr.Safe4AbstractGetter4;

import kotlin.jvm.functions.Function4;

public interface Safe4Getter4<
    Value, Arg1, Arg2, Arg3, Arg4,
    Throwable1 extends Throwable,
    Throwable2 extends Throwable,
    Throwable3 extends Throwable,
    Throwable4 extends Throwable
>

    extends
        Safe4AbstractGetter4<
            Arg1, Arg2, Arg3, Arg4,
            Throwable1,
            Throwable2,
            Throwable3,
            Throwable4
        >,
        Function4<Arg1, Arg2, Arg3, Arg4, Value>

{

    Value get(
        Arg1 arg1,
        Arg2 arg2,
        Arg3 arg3,
        Arg4 arg4
    ) throws
        Throwable1, Throwable2, Throwable3, Throwable4;

    default Value getOrThrow(
        Arg1 arg1,
        Arg2 arg2,
        Arg3 arg3,
        Arg4 arg4
    ) throws
        NotExists,
        Throwable1, Throwable2, Throwable3, Throwable4
    {

        Value value = get(arg1, arg2, arg3, arg4);

        if (value == null) {

            // The cast is erased at runtime, so the shared NOT_EXISTS instance is thrown as it is
            // and reaches callers as the declared NotExists.
            throw (Throwable1) NotExists.NOT_EXISTS;

        } else {

            return value;
        }
    }

    default Value getNotNull(
        Arg1 arg1,
        Arg2 arg2,
        Arg3 arg3,
        Arg4 arg4
    ) throws
        Throwable1, Throwable2, Throwable3, Throwable4
    {

        Value value = get(arg1, arg2, arg3, arg4);

        if (value == null) {

            throw new NotExists.Runtime();

        } else {

            return value;
        }
    }

    @Override
    default Value invoke(
        Arg1 arg1,
        Arg2 arg2,
        Arg3 arg3,
        Arg4 arg4
    ) {
        // Function4.invoke declares no checked exceptions, so anything get throws goes to
        // throwAsUnchecked. The return null only satisfies the compiler and is reached only if
        // that call returns.
        try {
            return get(arg1, arg2, arg3, arg4);
        } catch (Throwable e) {
            ThrowAsUncheckedKt.throwAsUnchecked(e);
            return null;
        }
    }
}
