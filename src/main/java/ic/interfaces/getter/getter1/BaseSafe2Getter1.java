/*
 * Abstract one-argument getter base with two checked throwable types: the three-type base with the
 * third set to None.
 */
package ic.interfaces.getter.getter1;

import ic.base.throwables.None;

public abstract class BaseSafe2Getter1<Value, Arg, Throwable1 extends Throwable, Throwable2 extends Throwable>

		extends BaseSafe3Getter1<Value, Arg, Throwable1, Throwable2, None>

		implements Safe2Getter1<Value, Arg, Throwable1, Throwable2> {
	
}
