/*
 * Memberless marker carrying an argument type and four throwable types.
 */
package ic.interfaces.getter.getter1.abstr;

public interface Safe4AbstractGetter1<Arg, Throwable1 extends Throwable, Throwable2 extends Throwable,
		Throwable3 extends Throwable, Throwable4 extends Throwable> {

}
