/*
 * Set contract for a single value that may throw the checked type Thrown.
 */
package ic.interfaces.setter;

public interface SafeSetter<Type, Thrown extends Throwable> {
    void set(Type value) throws Thrown;
}
