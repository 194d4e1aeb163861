/*
 * Shows a list of lists turned on its side without copying: the outer index picks a position
 * inside each source list, the inner index picks the source list, and shorter lists leave null
 * gaps.
 */
package ic.struct.list

import ic.base.throwables.Empty
import ic.base.throwables.IndexOutOfBoundsException
import ic.struct.list.ext.maxInt64OrThrowEmpty

class TransposeListList<Item>(private val sourceListList: List<List<Item>>) : BaseList<List<Item?>>() {

    /**
     * The length is the longest source list's length, and an empty outer list turns the checked
     * Empty into a runtime one.
     */
    override val length get() = try { sourceListList.maxInt64OrThrowEmpty { row -> row.length } }
    catch (empty: Empty) { throw Empty.Runtime(empty) }

    override fun implementGet(rowIndex: Long): List<Item?> = object : BaseList<Item?>() {

        override val length; get() = sourceListList.length

        // Cells missing in a shorter source list read as null
        override fun implementGet(columnIndex: Long): Item? {
            try { return sourceListList.getOrThrowIndexOutOfBounds(columnIndex).getOrThrowIndexOutOfBounds(rowIndex) }
            catch (ex: IndexOutOfBoundsException) { return null }
        }
    }
}
