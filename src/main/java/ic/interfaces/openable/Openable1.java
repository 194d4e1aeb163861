/*
 * Contract for an object that is opened with one argument.
 */
package ic.interfaces.openable;

public interface Openable1<Arg> {
    void open(Arg arg);
}
