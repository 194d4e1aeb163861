/*
 * Single-throwable variant: binds the second throwable slot to None through Safe2AbstractGetter1.
 */
package ic.interfaces.getter.getter1.abstr;

import ic.base.throwables.None;

public interface SafeAbstractGetter1<Arg, Throwable1 extends Throwable>
        extends Safe2AbstractGetter1<Arg, Throwable1, None> {

}
