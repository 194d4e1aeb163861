/*
 * Base class for three-throwable untyped getters: fixes the fourth slot to None and adds the
 * matching Safe3UntypedGetter1 interface, so subclasses still only implement implementGet.
 */
package ic.interfaces.getter.getter1.untyped;

import ic.base.throwables.None;

public abstract class BaseSafe3UntypedGetter1<Arg, Throwable1 extends Throwable, Throwable2 extends Throwable,
        Throwable3 extends Throwable>
        extends BaseSafe4UntypedGetter1<Arg, Throwable1, Throwable2, Throwable3, None>
        implements Safe3UntypedGetter1<Arg, Throwable1, Throwable2, Throwable3> {

}
