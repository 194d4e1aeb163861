/*
 * Base class for two-throwable untyped getters; get is inherited from BaseSafe4UntypedGetter1
 * through the three-throwable base, with the remaining slots set to None.
 */
package ic.interfaces.getter.getter1.untyped;

import ic.base.throwables.None;

public abstract class BaseSafe2UntypedGetter1<Arg, Throwable1 extends Throwable, Throwable2 extends Throwable>
        extends BaseSafe3UntypedGetter1<Arg, Throwable1, Throwable2, None>
        implements Safe2UntypedGetter1<Arg, Throwable1, Throwable2> {

}
