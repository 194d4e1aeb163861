package ic.interfaces.getter;

import ic.base.throwables.None;

/**
 * It is a function with no arguments that can throw checked exceptions.
 * It provides a thin wrapper around {@link kotlin.jvm.functions.Function0} functions.
 * 
 * @param <Value> Type of the function result
 * @param <Throwable1> First checked exception type that can be thrown
 */
public interface SafeGetter<Value, Throwable1 extends Throwable> extends Safe2Getter<Value, Throwable1, None> {

}
