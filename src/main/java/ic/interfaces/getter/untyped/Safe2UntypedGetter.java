/*
 * Two-exception form of the untyped getter, with None filling the third slot.
 */
package ic.interfaces.getter.untyped;

import ic.base.throwables.None;

public interface Safe2UntypedGetter
        <Throwable1 extends Throwable, Throwable2 extends Throwable>
        extends Safe3UntypedGetter<Throwable1, Throwable2, None>
{
}
