package ic.interfaces.action;

/**
 * An action with two arguments that can throw a checked throwable.
 */
public interface SafeAction2<Arg1, Arg2, Thrown extends Throwable> {

    void run(Arg1 arg1, Arg2 arg2) throws Thrown;

}
