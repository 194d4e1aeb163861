package ic.interfaces.writer;

/**
 * Takes values one at a time; writing can throw a checked throwable.
 */
public interface SafeWriter<Type, Thrown extends Throwable> {

    void write(Type value) throws Thrown;

}
