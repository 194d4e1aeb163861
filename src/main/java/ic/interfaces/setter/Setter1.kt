/*
 * Narrows SafeSetter1 to None as its third type argument and redeclares set as an operator.
 */
package ic.interfaces.setter

import ic.annotations.Narrowing
import ic.base.throwables.None

interface Setter1 <in Type, in Arg>: SafeSetter1<@UnsafeVariance Type, @UnsafeVariance Arg, None> {

	@Narrowing override operator fun set (arg: Arg, value: Type)

}
