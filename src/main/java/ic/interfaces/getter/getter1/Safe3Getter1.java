package ic.interfaces.getter.getter1;

import ic.base.throwables.None;

/**
 * It is a function with one argument that can throw checked exceptions.
 * It provides a thin wrapper around {@link kotlin.jvm.functions.Function1} functions.
 * 
 * @param <Value> Type of the function result
 * @param <Arg> Type of the function argument
 * @param <Throwable1> First checked exception type that can be thrown
 * @param <Throwable2> Second checked exception type that can be thrown
 * @param <Throwable3> Third checked exception type that can be thrown
 */
public interface Safe3Getter1<Value, Arg, Throwable1 extends Throwable, Throwable2 extends Throwable,
        Throwable3 extends Throwable>
        extends Safe4Getter1<Value, Arg, Throwable1, Throwable2, Throwable3, None> {

}
