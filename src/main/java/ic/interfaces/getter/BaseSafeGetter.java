/*
 * Abstract getter base with one checked throwable type; the second type is set to None.
 */
package ic.interfaces.getter;

import ic.base.throwables.None;

public abstract class BaseSafeGetter<Value, Throwable1 extends Throwable>

		extends BaseSafe2Getter<Value, Throwable1, None>

		implements SafeGetter<Value, Throwable1> {
	
}
