/*
 * Contract for an object that is opened with no arguments.
 */
package ic.interfaces.openable;

public interface Openable {
    void open();
}
