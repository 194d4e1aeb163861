package ic.interfaces.condition;

/**
 * A condition on two arguments.
 */
public interface Condition2<Arg1, Arg2> {

    boolean is(Arg1 arg1, Arg2 arg2);

}
