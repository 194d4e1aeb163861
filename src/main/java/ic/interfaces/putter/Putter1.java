/*
 * Two-argument putter narrowed to unchecked exceptions, with a base class whose put still ends in
 * implementSet.
 */
package ic.interfaces.putter;

import ic.annotations.Repeat;

public interface Putter1<Type, Arg> extends SafePutter1<Type, Arg, RuntimeException> {

    @Override @Repeat
    void put(Arg arg, Type value);

    abstract class BasePutter1<Type, Arg> extends SafePutter1.BaseSafePutter1<Type, Arg, RuntimeException>
        implements Putter1<Type, Arg> {
        @Repeat @Override
        public void put(Arg arg, Type value) {
            // Overriding drops the checked throws clause; the call still reaches the subclass's
            // implementSet.
            super.put(arg, value);
        }
    }

}
