/*
 * Read contract that takes one argument and may throw the checked type Thrown.
 */
package ic.interfaces.reader;

public interface SafeReader1<Type, Arg, Thrown extends Throwable> {
    Type read(Arg arg) throws Thrown;
}
