/*
 * Single-throwable base class for typed two-argument getters; the second throwable slot is None.
 */
package ic.interfaces.getter.getter2;

import ic.base.throwables.None;

public abstract class BaseSafeGetter2<Value, Arg1, Arg2, Throwable1 extends Throwable>
        extends BaseSafe2Getter2<Value, Arg1, Arg2, Throwable1, None>
        implements SafeGetter2<Value, Arg1, Arg2, Throwable1> {

}
