/*
 * Base for untyped lists where subclasses give length and implementGet. Typed reads pass through
 * the bounds check in BaseAbstractList, and forEach goes to an inner collection that walks indices
 * 0 until length.
 */
package ic.struct.list.untyped

import ic.annotations.PositiveOrZero
import ic.annotations.Valid
import ic.interfaces.action.Action1
import ic.struct.collection.untyped.BaseUntypedCollection
import ic.struct.list.IndexOutOfBoundsException
import ic.struct.list.abstr.BaseAbstractList

abstract class BaseUntypedList : BaseAbstractList(), UntypedList {

    @Throws(IndexOutOfBoundsException::class)
    override fun <Item> getOrThrowIndexOutOfBounds(index: Int): Item {
        // The cast is unchecked, so a wrong Item type only fails where the caller uses the value.
        @Suppress("UNCHECKED_CAST")
        return untypedGetOrThrowIndexOutOfBounds(index) as Item
    }

    /**
     * Adapter that lets the collection's forEach machinery reuse this list's index walk.
     */
    private val baseCollection = object : BaseUntypedCollection() {
        override fun implementForEach(action: Action1<Any?>) {
            this@BaseUntypedList.implementForEach(action)
        }
    }

    override fun <Item> forEach(iteration: Action1<Item>) = baseCollection.forEach(iteration)

    override fun implementUntypedGet(index: Int): Any? = implementGet(index)

    protected abstract fun
            implementGet(@Valid @PositiveOrZero index: Int): Any?

    private fun implementForEach(action: Action1<Any?>) {
        // The length is read once, so the walk covers the size seen at its start.
        val length = this.length
        if (length > 0) {
            for (i in 0 ..< length) {
                action.run(implementUntypedGet(i))
            }
        }
    }
}
