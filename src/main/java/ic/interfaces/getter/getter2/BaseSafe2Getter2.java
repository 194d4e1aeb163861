/*
 * Base class for typed two-argument getters with two throwable types; the remaining slots are
 * None, and get comes from BaseSafe4Getter2.
 */
package ic.interfaces.getter.getter2;

import ic.base.throwables.None;

public abstract class BaseSafe2Getter2<Value, Arg1, Arg2, Throwable1 extends Throwable, Throwable2 extends Throwable>
        extends BaseSafe3Getter2<Value, Arg1, Arg2, Throwable1, Throwable2, None>
        implements Safe2Getter2<Value, Arg1, Arg2, Throwable1, Throwable2> {

}
