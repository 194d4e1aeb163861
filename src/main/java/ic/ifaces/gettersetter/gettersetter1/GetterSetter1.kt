/*
 * Pairs Getter1 and Setter1 over one Arg; @UnsafeVariance lifts the in-variance check on Setter1's
 * Arg.
 */
package ic.ifaces.gettersetter.gettersetter1

import ic.ifaces.getter.getter1.Getter1
import ic.ifaces.setter.Setter1

interface GetterSetter1<Value, in Arg> : Getter1<Value, Arg>, Setter1<Value, @UnsafeVariance Arg>
