/*
 * Marker interface without methods, carrying three argument types and four exception types.
 */
package ic.interfaces.getter.getter3.abstr;

public interface Safe4AbstractGetter3<
	Arg1,
	Arg2,
	Arg3,
	Throwable1 extends Throwable,
	Throwable2 extends Throwable,
	Throwable3 extends Throwable,
	Throwable4 extends Throwable
> {}
