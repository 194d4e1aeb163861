/*
 * Single-throwable untyped getter; the second throwable slot is None.
 */
package ic.interfaces.getter.getter1.untyped;

import ic.base.throwables.None;

public interface SafeUntypedGetter1<Arg, Throwable1 extends Throwable>
        extends Safe2UntypedGetter1<Arg, Throwable1, None> {

}
