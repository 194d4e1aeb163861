/*
 * Setter narrowed so that set throws only unchecked exceptions.
 */
package ic.interfaces.setter;

import ic.annotations.Repeat;

public interface Setter<Type> extends SafeSetter<Type, RuntimeException> {
    @Override @Repeat
    void set(Type value);
}
