/*
 * Abstract root for getters with four checked throwable types. Subclasses produce the value in
 * implementGet, which is typed only as Object.
 */
package ic.interfaces.getter.abstr;

public abstract class BaseSafe4AbstractGetter<Throwable1 extends Throwable, Throwable2 extends Throwable,
                Throwable3 extends Throwable, Throwable4 extends Throwable>

            implements Safe4AbstractGetter<Throwable1, Throwable2, Throwable3, Throwable4> {

    // IMPLEMENTATION

    protected abstract Object implementGet()
            throws Throwable1, Throwable2, Throwable3, Throwable4;
}
