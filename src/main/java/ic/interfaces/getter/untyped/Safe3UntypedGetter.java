/*
 * Three-exception form of the untyped getter, with the fourth exception type fixed to None.
 */
package ic.interfaces.getter.untyped;

import ic.base.throwables.None;

public interface Safe3UntypedGetter
        <Throwable1 extends Throwable, Throwable2 extends Throwable, Throwable3 extends Throwable>
        extends Safe4UntypedGetter<Throwable1, Throwable2, Throwable3, None>
{
}
