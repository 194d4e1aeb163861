/*
 * Holds a package-wide assertionsOff flag, set to false in the static initializer.
 */
package ic.interfaces.gettersetter;

class GetterSetterAssertions {

    static final boolean assertionsOff;

    static {
        assertionsOff = false;
    }

}
