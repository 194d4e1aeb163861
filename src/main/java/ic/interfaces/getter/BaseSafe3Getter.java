/*
 * Abstract getter base with three checked throwable types, built on the four-type base with the
 * fourth type set to None.
 */
package ic.interfaces.getter;

import ic.base.throwables.None;

public abstract class BaseSafe3Getter<Value, Throwable1 extends Throwable, Throwable2 extends Throwable, Throwable3 extends Throwable>

		extends BaseSafe4Getter<Value, Throwable1, Throwable2, Throwable3, None>

		implements Safe3Getter<Value, Throwable1, Throwable2, Throwable3> {
	
}
