package ic.interfaces.getter.abstr;

/**
 * Marker interface for functions with no arguments that can throw checked exceptions.
 *
 * @param <Throwable1> First checked exception type that can be thrown
 * @param <Throwable2> Second checked exception type that can be thrown
 * @param <Throwable3> Third checked exception type that can be thrown
 * @param <Throwable4> Fourth checked exception type that can be thrown
 */
public interface Safe4AbstractGetter<Throwable1 extends Throwable, Throwable2 extends Throwable,
                Throwable3 extends Throwable, Throwable4 extends Throwable> {

}
