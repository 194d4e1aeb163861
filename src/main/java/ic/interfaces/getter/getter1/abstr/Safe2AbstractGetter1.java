/*
 * Fixes the third and fourth throwable slots to None, leaving two declared throwable types.
 */
package ic.interfaces.getter.getter1.abstr;

import ic.base.throwables.None;

public interface Safe2AbstractGetter1<Arg, Throwable1 extends Throwable, Throwable2 extends Throwable>
        extends Safe3AbstractGetter1<Arg, Throwable1, Throwable2, None> {

}
