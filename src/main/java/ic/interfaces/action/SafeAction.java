package ic.interfaces.action;

/**
 * An action with no argument that can throw a checked throwable.
 *
 * @param <Thrown> The checked throwable that run can throw
 */
public interface SafeAction<Thrown extends Throwable> {

    void run() throws Thrown;

}
