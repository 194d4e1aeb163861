/*
 * A reversed view over a subclass-supplied source, where index i reads source position length-1-i,
 * so with length 4, index 0 reads 3.
 */
package ic.struct.list.reverse

import ic.struct.list.BaseList
import ic.struct.list.List

abstract class ReverseList<Item> : BaseList<Item>() {

    override val length; get() = sourceList.length

    protected abstract val sourceList: List<Item>

    @Synchronized
    override fun implementGet(index: Long): Item =
            sourceList.get(sourceList.length - 1 - (index))
}
