/*
 * Reads and writes one static field reflectively, passing null as the instance.
 */
package ic.base.reflect

import ic.ifaces.gettersetter.GetterSetter

import java.lang.reflect.Field

class StaticField(private val javaField: Field) : GetterSetter<Any?> {

    override fun get() = javaField.get(null)

    override fun set(value: Any?) {
        javaField.set(null, value)
    }
}
