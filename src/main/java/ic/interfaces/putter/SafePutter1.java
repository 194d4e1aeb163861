/*
 * Put contract keyed by an argument, with a base class whose put simply delegates to the abstract
 * implementSet.
 */
package ic.interfaces.putter;

import ic.annotations.ToOverride;

public interface SafePutter1<Type, Arg, Thrown extends Throwable> {
    void put(Arg arg, Type value) throws Thrown;

    abstract class BaseSafePutter1<Type, Arg, Thrown extends Throwable>
        implements SafePutter1<Type, Arg, Thrown> {

        @Override
        public void put(Arg arg, Type value) throws Thrown {
            implementSet(arg, value);
        }

        /**
         * Subclasses supply the actual store; put adds nothing around this call.
         */
        protected @ToOverride abstract void implementSet(Arg arg, Type value) throws Thrown;

    }

}
