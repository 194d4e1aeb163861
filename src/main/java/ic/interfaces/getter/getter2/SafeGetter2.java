package ic.interfaces.getter.getter2;

import ic.base.throwables.None;

/**
 * One-exception variant: the two-exception form with None in the second slot.
 */
public interface SafeGetter2<Value, Arg1, Arg2, Throwable1 extends Throwable>
        extends Safe2Getter2<Value, Arg1, Arg2, Throwable1, None> {

}
