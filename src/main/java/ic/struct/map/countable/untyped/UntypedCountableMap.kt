package ic.struct.map.countable.untyped

import ic.interfaces.getter.getter1.untyped.UntypedGetter1
import ic.struct.map.countable.abstr.AbstractCountableMap

/**
 * A countable map whose values are untyped: get<Value>(key) casts to what the caller asks for.
 */
interface UntypedCountableMap<Key> : UntypedGetter1<Key>, AbstractCountableMap<Key>
