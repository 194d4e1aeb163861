package ic.struct.map.mapper.keygen

/**
 * Makes a key for a value, and tells whether a key is one it made.
 */
interface KeyGenerator<Key, in Value> {

	fun generateKey (value: Value) : Key

	fun isKeyGenerated (key: Key) : Boolean

}
