/*
 * An index-addressed list whose item type is chosen per call, with ready implementations: an
 * always-empty list, array-backed lists, and adapters over another untyped list or a
 * java.util.List. Every read funnels into getOrThrowIndexOutOfBounds, and get and getLast turn its
 * checked exceptions into runtime ones.
 */
package ic.struct.list.untyped

import ic.base.arrays.Arrays.createArray
import ic.base.throwables.End
import ic.base.throwables.WrongCall
import ic.interfaces.iterator.BaseIterator
import ic.interfaces.iterator.Iterator
import ic.struct.collection.untyped.UntypedCollection
import ic.struct.list.IndexOutOfBoundsException
import ic.struct.list.abstr.AbstractList
import ic.struct.list.editable.array.ArrayEditableList
import ic.struct.sequence.untyped.UntypedSequence
import java.util.List as JavaList

interface UntypedList : AbstractList, UntypedCollection, UntypedSequence {

    /**
     * Takes AbstractList's count, which is the length.
     */
    override val count get() = super<AbstractList>.count

    override fun <Item> newIterator(): Iterator<Item> = object : BaseIterator<Item>() {

        private var index = 0

        @Throws(End::class)
        override fun get(): Item {
            // Locking the list makes the end check and the read-and-advance one step for code
            // synchronized on the same list.
            synchronized(this@UntypedList) {
                if (index >= length) throw End
                return this@UntypedList.get<Item>(index++)
            }
        }
    }

    operator fun <Item> get(index: Int): Item {
        try { return getOrThrowIndexOutOfBounds<Item>(index) }
        catch (ex: IndexOutOfBoundsException) {
            // The runtime exception carries the length and the rejected index, for example 2 and
            // 5.
            throw IndexOutOfBoundsException.Runtime(this.length, index)
        }
    }

    fun <Item> getLast(): Item {
        try { return getLastOrThrowEmpty<Item>() }
        catch (empty: ic.base.throwables.Empty) { throw ic.base.throwables.Empty.Runtime(empty) }
    }

    @Throws(ic.base.throwables.Empty::class)
    fun <Item> getLastOrThrowEmpty(): Item =
            if (length == 0) throw ic.base.throwables.Empty.EMPTY
            else get(length - 1)

    @Throws(IndexOutOfBoundsException::class)
    fun <Item> getOrThrowIndexOutOfBounds(index: Int): Item


    class Empty : BaseUntypedList() {

        /**
         * The length is 0, so the bounds check rejects every index before this runs.
         */
        override fun implementGet(index: Int): Nothing = throw WrongCall.Error("Should'nt be called ever")

        override val length get () = 0
    }


    class Default : FromArray {

        constructor(vararg items: Any) : super(items)

        /**
         * Items are copied into a new array, so later changes to the iterable are not seen.
         */
        constructor(items: Iterable<*>) : super(
                ArrayList<Any?>().apply { for (item in items) add(item) }.toTypedArray()
        )

        constructor(length: Int, generateItem: (index: Int) -> Any) : super(
                createArray<Any>(length).apply { for (i in 0 until length) this[i] = generateItem(i) }
        )
    }

    open class FromArray(private val array: Array<out Any?>) : BaseUntypedList() {

        override val length get () =  array.size

        override fun implementGet(index: Int): Any? = array[index]

        /**
         * Returns the backing array itself, so writing to it changes this list.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <Item> toArray(): Array<Item> = array as Array<Item>
    }

    class FromUntypedList<Item>(private val untypedList: UntypedList) : BaseUntypedList() {

        override val length get() = untypedList.length

        override fun implementGet(index: Int): Item = untypedList.get(index)
    }

    class FromJavaList<Item>(private val javaList: JavaList<Item>) : BaseUntypedList() {

        override val length get() = javaList.size

        override fun implementGet(index: Int): Item = javaList[index]
    }
}
