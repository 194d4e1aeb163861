/*
 * Reader taking one argument whose read throws only unchecked exceptions.
 */
package ic.interfaces.reader;

import ic.annotations.Narrowing;

public interface Reader1<Type, Arg> extends SafeReader1<Type, Arg, RuntimeException> {
    @Override @Narrowing
    Type read(Arg arg);
}
