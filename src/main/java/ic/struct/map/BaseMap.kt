package ic.struct.map

/**
 * Base for maps; subclasses supply get and keys.
 */
abstract class BaseMap<Key, Value> : Map<Key, Value>
