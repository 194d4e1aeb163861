/*
 * Four-argument getter that may decline its input. Implementers supply getOrThrowNotSupported, and
 * get calls it, turning a checked NotSupported into an unchecked NotSupported.Runtime.
 */
package ic.interfaces.getter.getter4.select;

import ic.base.throwables.NotSupported;
import ic.interfaces.getter.getter4.Safe4Getter4;

public interface Safe4SelectGetter4<
    Value, Arg1, Arg2, Arg3, Arg4,
    Throwable1 extends Throwable,
    Throwable2 extends Throwable,
    Throwable3 extends Throwable,
    Throwable4 extends Throwable
>

    extends Safe4Getter4<
        Value, Arg1, Arg2, Arg3, Arg4,
        Throwable1,
        Throwable2,
        Throwable3,
        Throwable4
    >

{

    @Override
    default Value get(
        Arg1 arg1,
        Arg2 arg2,
        Arg3 arg3,
        Arg4 arg4
    ) throws
        Throwable1, Throwable2, Throwable3, Throwable4
    {
        try {
            return getOrThrowNotSupported(arg1, arg2, arg3, arg4);

        } catch (NotSupported shouldNotHappen) {

            // The original NotSupported is passed as the argument of the runtime exception, so
            // callers of get never need to declare NotSupported.
            throw new NotSupported.Runtime(shouldNotHappen);
        }
    }

    Value getOrThrowNotSupported(
        Arg1 arg1,
        Arg2 arg2,
        Arg3 arg3,
        Arg4 arg4
    ) throws
        NotSupported,
        Throwable1, Throwable2, Throwable3, Throwable4;
}
