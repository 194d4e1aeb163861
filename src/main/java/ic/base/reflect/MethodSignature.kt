/*
 * Identifies a method by its name and parameter classes, and serves as the key of the method maps.
 * equals and hashCode both combine the name and the argument list, so signatures that are equal
 * also hash equally. toString renders the signature in call form using Java class names.
 */
package ic.base.reflect

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.skippable.Skip
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.ext.concat

class MethodSignature(val name: String, argClasses: List<out Class<*>>) {

    /**
     * Unchecked cast from the covariant list, so the property can be read as List<Class<*>>.
     */
    val argClasses = argClasses as List<Class<*>>

    override fun equals(other: Any?) = when {
        other !is MethodSignature -> false
        other.name != name -> false
        // Delegates the comparison of parameter classes to the argument list's own equals.
        other.argClasses != argClasses -> false
        else -> true
    }

    override fun hashCode() = name.hashCode() + argClasses.hashCode()

    override fun toString(): String {
        val argClassNames: EditableList<String> = DefaultEditableList()
        for (index in 0 until argClasses.length) {
            val argClass = argClasses.get(index)
            try {
                argClassNames.add(argClass.name)
            } catch (skip: Skip) {
                Firebase.crashlytics.recordException(skip)
            }
        }
        // For example, name "substring" with argument classes int and int renders as
        // "substring(int, int)".
        return "$name(${argClassNames.concat(", ")})"
    }
}
