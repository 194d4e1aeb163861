/*
 * Narrows the three-exception base getter to two declared exception types by filling the third
 * slot with None.
 */
package ic.interfaces.getter.untyped;

import ic.base.throwables.None;

public abstract class BaseSafe2UntypedGetter
        <Throwable1 extends Throwable, Throwable2 extends Throwable>
        extends BaseSafe3UntypedGetter<Throwable1, Throwable2, None>
        implements Safe2UntypedGetter<Throwable1, Throwable2>
{
}
