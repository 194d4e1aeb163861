/*
 * Single-exception untyped getter, with every other exception slot fixed to None.
 */
package ic.interfaces.getter.untyped;

import ic.base.throwables.None;

public interface SafeUntypedGetter<Throwable1 extends Throwable> extends Safe2UntypedGetter<Throwable1, None> {

}
