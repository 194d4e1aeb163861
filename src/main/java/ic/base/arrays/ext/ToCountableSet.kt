package ic.base.arrays.ext

import ic.base.throwables.Break
import ic.struct.set.countable.CountableSet

/**
 * Collects the items into a Java hash set and returns it as a CountableSet.
 */
fun <Item> Array<Item>.toCountableSet() : CountableSet<Item> {

    val set = java.util.HashSet<Item>()

    try {

        synchronized(this) {
            for (i in indices) set.add(get(i))
        }
    }
    catch (ignored: Break) {}

    return CountableSet.FromJavaSet(set)
}
