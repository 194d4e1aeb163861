/*
 * Single-value put contract that may throw the checked type Thrown.
 */
package ic.interfaces.putter;

public interface SafePutter<Type, Thrown extends Throwable> {
    void put(Type value) throws Thrown;
}
