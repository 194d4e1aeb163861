/*
 * Combines Getter and Setter for one Value, adding no members.
 */
package ic.ifaces.gettersetter

import ic.ifaces.getter.Getter
import ic.ifaces.setter.Setter

interface GetterSetter<Value> : Getter<Value>, Setter<Value>
