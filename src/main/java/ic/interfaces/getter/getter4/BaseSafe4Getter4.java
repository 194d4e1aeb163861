/*
 * Abstract base for typed four-argument getters with four exception slots. The public get forwards
 * unchanged to the protected implementGet, which subclasses supply.
 */
package ic.interfaces.getter.getter4;

public abstract class BaseSafe4Getter4<
    Value, Arg1, Arg2, Arg3, Arg4,
    Throwable1 extends Throwable,
    Throwable2 extends Throwable,
    Throwable3 extends Throwable,
    Throwable4 extends Throwable
>

    implements
        Safe4Getter4<
            Value, Arg1, Arg2, Arg3, Arg4,
            Throwable1,
            Throwable2,
            Throwable3,
            Throwable4
        >

{

    @Override
    public Value get(
        Arg1 arg1,
        Arg2 arg2,
        Arg3 arg3,
        Arg4 arg4
    ) throws
        Throwable1, Throwable2, Throwable3, Throwable4
    {

        // Whatever implementGet returns or throws reaches the caller unchanged, null included, and
        // the default methods of Safe4Getter4 build on that result.
        return implementGet(arg1, arg2, arg3, arg4);
    }

    protected abstract Value implementGet(
        Arg1 arg1,
        Arg2 arg2,
        Arg3 arg3,
        Arg4 arg4
    ) throws
        Throwable1, Throwable2, Throwable3, Throwable4;
}
