/*
 * Defines a keyed store whose values are read untyped, optionally with constructor argument
 * classes and arguments, and where a stored value that is itself a Storage counts as a folder.
 */
package ic.storage

import ic.annotations.ToOverride
import ic.base.throwables.NotExists
import ic.interfaces.getter.getter3.untyped.UntypedGetter3
import ic.struct.list.List
import ic.struct.map.countable.untyped.UntypedCountableMap

interface Storage<Key> : UntypedCountableMap<Key>, UntypedGetter3<Key, List<Class<*>>, List<Any?>> {

    fun getAsInt64OrNull(key: Key): Long? = get(key)

    /**
     * Throws NullPointerException when the key has no value.
     */
    fun getAsInt64(key: Key): Long = getAsInt64OrNull(key)!!

    @ToOverride
    @Throws(NotExists::class)
    fun isFolderOrThrowNotExists(key: Key): Boolean {
        // A missing key propagates NotExists, and a present value that is not a Storage is not a
        // folder.
        return getOrThrowNotExists(key) is Storage<*>
    }

    fun isFolder(key: Key): Boolean {
        try {
            return isFolderOrThrowNotExists(key)
        } catch (e: NotExists) {
            throw NotExists.Runtime(e)
        }
    }

    fun isFolderOrFalse(key: Key): Boolean {
        try {
            return isFolderOrThrowNotExists(key)
        } catch (e: NotExists) {
            // A missing key reads as not a folder.
            return false
        }
    }

    override fun <Value> get(key: Key): Value?

    override fun <Value> get(
            key: Key,
            constructorArgClasses: List<Class<*>>,
            constructorArgs: List<Any?>
    ) : Value?

}
