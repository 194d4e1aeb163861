/*
 * Serves as a string-key storage that holds nothing: its key set is empty and both get overloads
 * return null for any key.
 */
package ic.storage.stringkey

import ic.struct.list.List
import ic.struct.set.countable.CountableSet

class EmptyStringKeyStorage: StringKeyStorage {


    override fun getKeys() = CountableSet.Empty<String>()

    override fun <Value> get (key: String): Value? { return null }

    override fun <Value> get (
        key: String,

        constructorArgClasses: List<Class<*>>,
        constructorArgs: List<Any?>
    ): Value? { return null }

}
