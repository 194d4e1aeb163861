package ic.struct.collection.untyped

import ic.interfaces.iterable.untyped.BaseUntypedIterable

/**
 * Base for untyped collections; subclasses supply implementForEach, and count where they know it.
 */
abstract class BaseUntypedCollection : BaseUntypedIterable(), UntypedCollection
