/*
 * Presents a class's static fields as a finite map from field name to a StaticField accessor. Keys
 * come from the fields the class itself declares, of any visibility, with non-static ones dropped.
 * They are copied into a new editable set on each read. Lookup uses getField instead, which finds
 * public fields, inherited ones included, and returns null for unknown names.
 */
package ic.base.reflect

import ic.base.escape.skippable.Skip
import ic.ifaces.hascount.HasCount
import ic.struct.collection.Collection
import ic.struct.collection.convert.ConvertCollection
import ic.struct.collection.ext.copy.copyToEditableSet
import ic.struct.list.fromarray.ListFromArray
import ic.struct.map.finite.BaseFiniteMap
import ic.struct.set.finite.FiniteSet

import java.lang.reflect.Field
import java.lang.reflect.Modifier

class StaticFields(private val javaClass: Class<*>) : BaseFiniteMap<String, StaticField>() {

    override val keys: FiniteSet<String> get() {
        val javaFields: Collection<Field> = ListFromArray(javaClass.declaredFields, true)
        // The converter throws Skip to reject an item, and such items are left out of the copied
        // set.
        return object : ConvertCollection<String, Field>() {
            override val sourceCollection get() = javaFields
            override fun convertItem(sourceItem: Field): String {
                // Non-static fields are left out
                if (!Modifier.isStatic(sourceItem.modifiers)) throw Skip
                return sourceItem.name
            }
        }.copyToEditableSet()
    }

    override val count: Long get() {
        val keys: Collection<String> = this.keys
        // Uses the set's own count when it has one, and otherwise counts by iterating.
        if (keys is HasCount) return keys.count
        var counter = 0L
        keys.forEach { counter++ }
        return counter
    }

    override fun get(key: String) = try {
        StaticField(javaClass.getField(key))
    } catch (e: NoSuchFieldException) {
        null
    }
}
