package ic.interfaces.action;

/**
 * An action with one argument that can throw up to three checked throwables.
 */
public interface Safe3Action1<Arg, Thrown1 extends Throwable, Thrown2 extends Throwable, Thrown3 extends Throwable> {

    void run(Arg arg) throws Thrown1, Thrown2, Thrown3;

}
