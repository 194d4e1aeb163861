/*
 * Narrows the four-throwable abstract getter to three throwable types by binding the last slot to
 * None.
 */
package ic.interfaces.getter.getter1.abstr;

import ic.base.throwables.None;

public interface Safe3AbstractGetter1<Arg, Throwable1 extends Throwable, Throwable2 extends Throwable,
        Throwable3 extends Throwable>
        extends Safe4AbstractGetter1<Arg, Throwable1, Throwable2, Throwable3, None> {

}
