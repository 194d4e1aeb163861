/*
 * Presents a class's public static methods as a finite map from MethodSignature to StaticMethod.
 * Keys are rebuilt on each read from the class's public methods, inherited ones included, keeping
 * only static ones. count reads those keys again. Every lookup overload ends in
 * getStaticMethodOrNull with a name and an array of parameter classes.
 */
package ic.base.reflect

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.skippable.Skip
import ic.base.reflect.ext.getStaticMethodOrNull
import ic.ifaces.hascount.HasCount
import ic.struct.collection.Collection
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray
import ic.struct.map.finite.BaseFiniteMap
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.struct.set.finite.FiniteSet

import java.lang.reflect.Modifier

class StaticMethodsOfClass internal constructor(
    private val javaClass: Class<*>
) : BaseFiniteMap<MethodSignature, StaticMethod>() {

    override val keys: FiniteSet<MethodSignature> get() {
        // getMethods lists only public methods, so non-public static methods never become keys.
        val javaMethods = javaClass.methods
        val set: EditableSet<MethodSignature> = DefaultEditableSet()
        for (javaMethod in javaMethods) {
            try {
                // Non-static methods are left out
                if (!Modifier.isStatic(javaMethod.modifiers)) throw Skip

                val name = javaMethod.name
                val argClasses = ListFromArray<Class<*>>(javaMethod.parameterTypes, true)

                // addIfNotExists keeps a single key when two public methods share a name and
                // parameter classes.
                set.addIfNotExists(MethodSignature(name, argClasses))
            } catch (skip: Skip) {
                // Each instance method that is skipped is also recorded to Crashlytics as a Skip
                // exception.
                Firebase.crashlytics.recordException(skip)
            }
        }
        return set
    }

    override val count: Long get() {
        val keys: Collection<MethodSignature> = this.keys
        if (keys is HasCount) return keys.count
        var counter = 0L
        keys.forEach { counter++ }
        return counter
    }

    fun get(name: String, vararg argClasses: Class<*>) =
        javaClass.getStaticMethodOrNull(name, *argClasses)

    fun get(name: String, argClasses: List<Class<*>>) =
        get(name, *Array(argClasses.length.toInt()) { argClasses.get(it.toLong()) })

    /**
     * A signature lookup passes through the list overload and then the vararg one; for example,
     * MethodSignature("valueOf", [int]) becomes getStaticMethodOrNull("valueOf", int).
     */
    override operator fun get(methodSignature: MethodSignature) =
        get(methodSignature.name, methodSignature.argClasses)
}
