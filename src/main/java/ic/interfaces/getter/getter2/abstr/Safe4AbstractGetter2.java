/*
 * Marker interface with no methods, carrying two argument types and four exception types.
 */
package ic.interfaces.getter.getter2.abstr;

public interface Safe4AbstractGetter2<
	Arg1,
	Arg2,
	Throwable1 extends Throwable,
	Throwable2 extends Throwable,
	Throwable3 extends Throwable,
	Throwable4 extends Throwable
> {};
