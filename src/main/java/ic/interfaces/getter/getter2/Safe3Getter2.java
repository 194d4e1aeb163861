/*
 * Typed two-argument getter declaring three throwable types, binding the fourth slot of
 * Safe4Getter2 to None.
 */
package ic.interfaces.getter.getter2;

import ic.base.throwables.None;

public interface Safe3Getter2<Value, Arg1, Arg2, Throwable1 extends Throwable, Throwable2 extends Throwable,
        Throwable3 extends Throwable>
        extends Safe4Getter2<Value, Arg1, Arg2, Throwable1, Throwable2, Throwable3, None> {

}
