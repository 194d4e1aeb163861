package ic.struct.map.countable.untyped

import ic.interfaces.getter.getter1.untyped.BaseUntypedGetter1

/**
 * Base for untyped countable maps; subclasses supply implementGet and keys.
 */
abstract class BaseUntypedCountableMap<Key> : BaseUntypedGetter1<Key>(), UntypedCountableMap<Key>
