/*
 * Exposes a class's instance fields as a map from field name to NonStaticField. The keys are the
 * declared fields minus the static ones, while get resolves a name through getField and yields
 * null on NoSuchFieldException.
 */
package ic.base.reflect

import ic.struct.map.countable.BaseCountableMap
import ic.struct.set.countable.CountableSet

import java.lang.reflect.Modifier

class NonStaticFields (private val javaClass: Class<*>): BaseCountableMap<String, NonStaticField>() {

	override val keys = CountableSet.FromJavaSet<String>(
		javaClass.declaredFields.filter { ! Modifier.isStatic(it.modifiers) }.map { it.name }.toHashSet()
	)

	override fun get(key: String): NonStaticField? =
		try {
			javaClass.getField(key).let(::NonStaticField)
		} catch (e: NoSuchFieldException) {
			null
		}

}
