/*
 * Empty interface that only carries four argument types and four exception types.
 */
package ic.interfaces.getter.getter4.abstr;

public interface Safe4AbstractGetter4<
    Arg1, Arg2, Arg3, Arg4,
    Throwable1 extends Throwable,
    Throwable2 extends Throwable,
    Throwable3 extends Throwable,
    Throwable4 extends Throwable
> {}
