/*
 * Gives countable sets a shared text form by walking items with forEach and a BetweenAction1.
 */
package ic.struct.set.countable

import ic.ifaces.action.action1.between.BetweenAction1
import ic.struct.collection.BaseCollection

abstract class BaseCountableSet<Item> :
            BaseCollection<Item>(),
            CountableSet<Item>
{
    /**
     * Two items a and b give "CountableSet [ a, b ]", while an empty set gives "CountableSet [  ]"
     * with two spaces.
     */
    override fun toString(): String {

        val builder = StringBuilder()

        builder.append("CountableSet [ ")

        // Separators are written only by runInBetween, never after items here.
        this.forEach(object : BetweenAction1<Item>() {
            override fun implementRun(item: Item) {
                // A null item prints as "null" through Kotlin's Any?.toString().
                builder.append(item.toString())
            }
            override fun runInBetween() {
                builder.append(", ")
            }
        })

        return builder.append(" ]").toString()
    }
}
