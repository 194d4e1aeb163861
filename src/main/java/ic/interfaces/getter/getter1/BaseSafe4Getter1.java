/*
 * Abstract base that implements the one-argument getter with four checked throwable types and adds
 * no members of its own.
 */
package ic.interfaces.getter.getter1;

public abstract class BaseSafe4Getter1<Value, Arg, Throwable1 extends Throwable, Throwable2 extends Throwable,
		Throwable3 extends Throwable, Throwable4 extends Throwable>

		implements Safe4Getter1<Value, Arg, Throwable1, Throwable2, Throwable3, Throwable4> {
	
}
