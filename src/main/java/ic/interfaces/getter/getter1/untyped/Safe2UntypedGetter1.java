/*
 * Untyped one-argument getter declaring two throwable types, with the other slots bound to None.
 */
package ic.interfaces.getter.getter1.untyped;

import ic.base.throwables.None;

public interface Safe2UntypedGetter1<Arg, Throwable1 extends Throwable, Throwable2 extends Throwable>
        extends Safe3UntypedGetter1<Arg, Throwable1, Throwable2, None> {

}
