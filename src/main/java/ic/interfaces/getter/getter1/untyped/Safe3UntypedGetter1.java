/*
 * Untyped one-argument getter declaring three throwable types; the fourth slot of
 * Safe4UntypedGetter1 is None.
 */
package ic.interfaces.getter.getter1.untyped;

import ic.base.throwables.None;

public interface Safe3UntypedGetter1<Arg, Throwable1 extends Throwable, Throwable2 extends Throwable,
        Throwable3 extends Throwable>
        extends Safe4UntypedGetter1<Arg, Throwable1, Throwable2, Throwable3, None> {

}
