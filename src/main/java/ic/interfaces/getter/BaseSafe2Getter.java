/*
 * Abstract getter base with two checked throwable types: the three-type base with the third set to
 * None.
 */
package ic.interfaces.getter;

import ic.base.throwables.None;

public abstract class BaseSafe2Getter<Value, Throwable1 extends Throwable, Throwable2 extends Throwable>

		extends BaseSafe3Getter<Value, Throwable1, Throwable2, None>

		implements Safe2Getter<Value, Throwable1, Throwable2> {
	
}
