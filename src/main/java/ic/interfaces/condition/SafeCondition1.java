package ic.interfaces.condition;

/**
 * A condition on one argument whose check can throw a checked throwable.
 */
public interface SafeCondition1<Arg, Thrown extends Throwable> {

    boolean check(Arg arg) throws Thrown;

}
