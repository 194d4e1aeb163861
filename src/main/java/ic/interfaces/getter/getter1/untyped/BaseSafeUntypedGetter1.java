/*
 * Single-throwable base class; the second throwable slot is None, and get still comes from
 * BaseSafe4UntypedGetter1.
 */
package ic.interfaces.getter.getter1.untyped;

import ic.base.throwables.None;

public abstract class BaseSafeUntypedGetter1<Arg, Throwable1 extends Throwable>
        extends BaseSafe2UntypedGetter1<Arg, Throwable1, None>
        implements SafeUntypedGetter1<Arg, Throwable1> {

}
