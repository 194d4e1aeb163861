/*
 * Select getter that accepts a call only when all four arguments are non-null and are instances of
 * the classes given by the overridable getArgNClass methods, and then delegates to implementGet.
 * Any other call is declined with NotSupported, which lets a selector try its next candidate.
 */
package ic.interfaces.getter.getter4.select;

import ic.base.throwables.NotSupported;

public abstract class Safe4TypeSelectGetter4<
    Value, Arg1, Arg2, Arg3, Arg4,
    Arg1Type extends Arg1, Arg2Type extends Arg2, Arg3Type extends Arg3, Arg4Type extends Arg4,
    Throwable1 extends Throwable,
    Throwable2 extends Throwable,
    Throwable3 extends Throwable,
    Throwable4 extends Throwable
>

    implements
        Safe4SelectGetter4<
            Value, Arg1, Arg2, Arg3, Arg4,
            Throwable1,
            Throwable2,
            Throwable3,
            Throwable4
        >

{

    /**
     * Defaults to Object.class, which accepts every non-null value. Override it to narrow the
     * first argument, as with the three methods below.
     */
    protected Class<?> getArg1Class() {
        return Object.class;
    }

    protected Class<?> getArg2Class() {
        return Object.class;
    }

    protected Class<?> getArg3Class() {
        return Object.class;
    }

    protected Class<?> getArg4Class() {
        return Object.class;
    }

    @Override
    public Value getOrThrowNotSupported(
        Arg1 arg1,
        Arg2 arg2,
        Arg3 arg3,
        Arg4 arg4
    ) throws
        NotSupported,
        Throwable1, Throwable2, Throwable3, Throwable4
    {

        // All four null checks run before any class check, and a null in any position declines the
        // call.
        if (arg1 == null) throw (Throwable1) NotSupported.NOT_SUPPORTED;

        if (arg2 == null) throw (Throwable1) NotSupported.NOT_SUPPORTED;

        if (arg3 == null) throw (Throwable1) NotSupported.NOT_SUPPORTED;

        if (arg4 == null) throw (Throwable1) NotSupported.NOT_SUPPORTED;

        if (!getArg1Class().isInstance(arg1)) {

            throw (Throwable1) NotSupported.NOT_SUPPORTED;
        }

        // Example: if getArg2Class returns String.class, then arg2 = 5 is declined, while arg2 =
        // "a" passes on to the next check.
        if (!getArg2Class().isInstance(arg2)) {

            throw (Throwable1) NotSupported.NOT_SUPPORTED;
        }

        if (!getArg3Class().isInstance(arg3)) {

            throw (Throwable1) NotSupported.NOT_SUPPORTED;
        }

        if (!getArg4Class().isInstance(arg4)) {

            throw (Throwable1) NotSupported.NOT_SUPPORTED;
        }

        // implementGet may still throw NotSupported itself, which propagates as a decline just
        // like the checks above.
        return implementGet(arg1, arg2, arg3, arg4);
    }

    protected abstract Value implementGet(
        Arg1 arg1,
        Arg2 arg2,
        Arg3 arg3,
        Arg4 arg4
    ) throws
        NotSupported,
        Throwable1, Throwable2, Throwable3, Throwable4;
}
