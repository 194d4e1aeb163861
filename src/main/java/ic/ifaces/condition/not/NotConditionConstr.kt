/*
 * Builds a NotCondition from the given source condition through an anonymous subclass.
 */
package ic.ifaces.condition.not

import ic.ifaces.condition.Condition

inline fun NotCondition(sourceCondition: Condition): NotCondition = object :
    NotCondition() {

    override val sourceCondition = sourceCondition
}
