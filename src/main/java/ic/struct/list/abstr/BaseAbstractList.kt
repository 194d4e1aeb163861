/*
 * Reads by index are checked against count before the subclass hook runs, so implementations only
 * ever receive an index in 0 until count.
 */
package ic.struct.list.abstr

import ic.annotations.PositiveOrZero
import ic.annotations.Valid
import ic.struct.list.IndexOutOfBoundsException

abstract class BaseAbstractList : AbstractList {

    protected abstract fun implementUntypedGet(@Valid @PositiveOrZero index: Int): Any?

    @Throws(IndexOutOfBoundsException::class)
    protected fun untypedGetOrThrowIndexOutOfBounds(index: Int): Any? {
        if (!isIndexValid(count, index)) {
            throw IndexOutOfBoundsException.INDEX_OUT_OF_BOUNDS_EXCEPTION
        }
        else return implementUntypedGet(index)
    }

    /**
     * For length 3, indices 0, 1 and 2 pass, while -1 and 3 fail.
     */
    protected fun isIndexValid(length: Int, index: Int) = (index >= 0 && index < length)
}
