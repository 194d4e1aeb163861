/*
 * Contract for an object that is opened with two arguments.
 */
package ic.interfaces.openable;

public interface Openable2<Arg1, Arg2> {
    void open(Arg1 arg1, Arg2 arg2);
}
