/*
 * Condition that negates its source, reading the source again every time booleanValue is accessed.
 */
package ic.ifaces.condition.not

import ic.ifaces.condition.Condition

abstract class NotCondition : Condition {

    protected abstract val sourceCondition: Condition


    override val booleanValue: Boolean get() = !sourceCondition.booleanValue
}
