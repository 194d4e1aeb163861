/*
 * Builds a map of a class's public instance methods, keyed by name and parameter types so that
 * overloads get separate entries. The key set is computed once, at construction, from
 * javaClass.methods, and get looks each key up again with getMethod before wrapping the result.
 */
package ic.base.reflect

import ic.interfaces.iterable.ext.forEach
import ic.struct.collection.convert.ConvertCollection
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray
import ic.struct.map.map2.countable.BaseCountableMap2
import ic.struct.set.countable.CountableSet
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.hash.HashSet
import ic.base.throwables.Skip

import java.lang.reflect.Method
import java.lang.reflect.Modifier

class NonStaticMethodsOfClass (private val javaClass: Class<*>): BaseCountableMap2<Pair<String, List<Class<*>>>, NonStaticMethodOfClass>() {

	override val keys: CountableSet<Pair<String, List<Class<*>>>>

	init {
		val methods = javaClass.methods
		val set: EditableSet<Pair<String, List<Class<*>>>> = HashSet()
		object : ConvertCollection<Pair<String, List<Class<*>>>, Method>() {
			override val sourceCollection = ListFromArray(methods)
			override fun convertItem (sourceItem: Method): Pair<String, List<Class<*>>> {
				// Static methods throw Skip instead of producing a key.
				if (Modifier.isStatic(sourceItem.modifiers)) throw Skip
				return (
					Pair(
						first = sourceItem.name,
						second = ListFromArray(sourceItem.parameterTypes)
					)
				)
			}
		}.forEach { set.add(it) }
		keys = set as CountableSet<Pair<String, List<Class<*>>>>
	}

	/**
	 * Returns null when no public method matches both the name and the parameter types.
	 */
	override fun get (key: Pair<String, List<Class<*>>>): NonStaticMethodOfClass? =
		try {
			javaClass.getMethod(
				key.first,
				*key.second.toJavaList().toTypedArray()
			).let(::NonStaticMethodOfClass)
		} catch (e: NoSuchMethodException) {
			null
		}

}
