/*
 * Typed two-argument getter declaring two throwable types; the rest are None.
 */
package ic.interfaces.getter.getter2;

import ic.base.throwables.None;

public interface Safe2Getter2<Value, Arg1, Arg2, Throwable1 extends Throwable, Throwable2 extends Throwable>
        extends Safe3Getter2<Value, Arg1, Arg2, Throwable1, Throwable2, None> {

}
