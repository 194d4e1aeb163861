package ic.base.arrays.ext

import ic.base.throwables.Break
import ic.struct.set.countable.CountableSet
import ic.struct.set.editable.hash.HashSet

/**
 * Builds the editable ic.struct HashSet and returns it typed as CountableSet.
 */
fun <Item> Array<Item>.toCountableSet() : CountableSet<Item> {

    val set = HashSet<Item>()

    try {

        synchronized(this) {
            for (i in indices) set.addIfNotExists(get(i))
        }
    }
    catch (ignored: Break) {}

    return set
}
