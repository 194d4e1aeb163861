/*
 * Fixes the failure type of BaseSafeGetter to None for plain getters.
 */
package ic.interfaces.getter

import ic.base.throwables.None

abstract class BaseGetter<Value> : BaseSafeGetter<Value, None>(), Getter<Value>
