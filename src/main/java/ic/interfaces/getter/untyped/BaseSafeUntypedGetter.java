/*
 * Single-exception base getter, built by chaining None into every remaining exception slot.
 */
package ic.interfaces.getter.untyped;

import ic.base.throwables.None;

public abstract class BaseSafeUntypedGetter
        <Throwable1 extends Throwable>
        extends BaseSafe2UntypedGetter<Throwable1, None>
        implements SafeUntypedGetter<Throwable1>
{
}
