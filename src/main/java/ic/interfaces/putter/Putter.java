/*
 * Putter whose put throws only unchecked exceptions, narrowing SafePutter's thrown type to
 * RuntimeException.
 */
package ic.interfaces.putter;

import ic.annotations.Repeat;

public interface Putter<Type> extends SafePutter<Type, RuntimeException> {
    @Override @Repeat
    void put(Type value);
}
