/*
 * Narrows SafeGetter by fixing its failure type parameter to None.
 */
package ic.interfaces.getter

import ic.base.throwables.None

interface Getter<Value> : SafeGetter<Value, None>
