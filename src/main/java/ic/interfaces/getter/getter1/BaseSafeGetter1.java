/*
 * Abstract one-argument getter base with one checked throwable type; the second is set to None.
 */
package ic.interfaces.getter.getter1;

import ic.base.throwables.None;

public abstract class BaseSafeGetter1<Value, Arg, Throwable1 extends Throwable>

		extends BaseSafe2Getter1<Value, Arg, Throwable1, None>

		implements SafeGetter1<Value, Arg, Throwable1> {
	
}
