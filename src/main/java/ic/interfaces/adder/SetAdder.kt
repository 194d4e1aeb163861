/*
 * Builds set-style adding on one abstract method, addOrThrowAlreadyExists. add turns its
 * AlreadyExists into AlreadyExists.Runtime, addIfNotExists swallows it, and both addAll overloads
 * go through addIfNotExists, so duplicates are skipped.
 */
package ic.interfaces.adder

import ic.base.throwables.AlreadyExists
import ic.interfaces.iterable.ext.forEach

interface SetAdder <in Item>: Adder<Item> {

    /**
     * @throws [AlreadyExists.Runtime]
     */
    override fun add (item: Item) {
        try {
            addOrThrowAlreadyExists(item)
        } catch (error: AlreadyExists) {
            throw AlreadyExists.Runtime(error)
        }
    }

    fun addIfNotExists (item: Item) {
        try {
            addOrThrowAlreadyExists(item)
        } catch (alreadyExists: AlreadyExists) {}
    }

    /**
     * Overrides Adder's default so that a duplicate in the input, e.g. [a, a], adds a once and
     * does not throw.
     */
    override fun addAll (items: ic.interfaces.iterable.Iterable<@UnsafeVariance Item>) {
        items.forEach {
            addIfNotExists(it)
        }
    }

    override fun addAll (items: Iterable<Item>) {
        for (item in items) {
            addIfNotExists(item)
        }
    }

    /**
     * @throws [AlreadyExists]
     */
    @Throws(AlreadyExists::class)
    fun addOrThrowAlreadyExists (item: Item)

}
