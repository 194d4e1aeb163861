/*
 * Presents one receiver's public instance methods as a finite map from MethodSignature to a
 * MethodOfObject bound to that receiver. Keys are rebuilt on each read from the runtime class's
 * public methods, inherited ones included, with static methods dropped. count reads the keys
 * again. Lookup resolves a signature by exact name and parameter classes through getMethod, and
 * returns null when nothing matches.
 */
package ic.base.reflect

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.skippable.Skip
import ic.ifaces.hascount.HasCount
import ic.struct.collection.Collection
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray
import ic.struct.map.finite.BaseFiniteMap
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.struct.set.finite.FiniteSet

import java.lang.reflect.Modifier

class MethodsOfObject internal constructor(
    private val receiver: Any
) : BaseFiniteMap<MethodSignature, MethodOfObject>() {

    override val keys: FiniteSet<MethodSignature> get() {
        // receiver::class.java is the runtime class, so public methods that subclasses declare are
        // included.
        val javaMethods = receiver::class.java.methods
        val set: EditableSet<MethodSignature> = DefaultEditableSet()
        for (javaMethod in javaMethods) {
            try {
                // Static methods are left out
                if (Modifier.isStatic(javaMethod.modifiers)) throw Skip

                val name = javaMethod.name
                val argClasses = ListFromArray<Class<*>>(javaMethod.parameterTypes, true)

                // addIfNotExists keeps one key when two public methods share a name and parameter
                // classes, for example overrides that differ only in return type.
                set.addIfNotExists(MethodSignature(name, argClasses))
            } catch (skip: Skip) {
                // Each static method that is skipped is also recorded to Crashlytics as a Skip
                // exception.
                Firebase.crashlytics.recordException(skip)
            }
        }
        return set
    }

    override val count: Long get() {
        val keys: Collection<MethodSignature> = this.keys
        // Uses the set's own count when it has one, and otherwise counts by iterating.
        if (keys is HasCount) return keys.count
        var counter = 0L
        keys.forEach { counter++ }
        return counter
    }

    override fun get(signature: MethodSignature): MethodOfObject? {
        return try {
            val argClasses = signature.argClasses
            // getMethod matches parameter classes exactly, so a boxed Integer does not match an
            // int parameter.
            val javaMethod = receiver.javaClass.getMethod(
                signature.name,
                *Array(argClasses.length.toInt()) { argClasses.get(it.toLong()) }
            )
            MethodOfObject(receiver, javaMethod, signature)
        } catch (e: NoSuchMethodException) {
            null
        }
    }

    fun get(methodName: String, argClasses: List<Class<*>>): MethodOfObject? {
        return get(MethodSignature(methodName, argClasses))
    }
}
