/*
 * Rebuilds an object from JSON that holds a "className" key. It loads that class, or the class
 * named by its static SERIALIZABLE_CLASS_TO_INSTANTIATE field, then prefers a static
 * parseFromJsonObject method and otherwise falls back to a constructor. Both take the JSON object
 * first, followed by the caller's extra arguments.
 */
package ic.serial.json.ext

import ic.base.reflect.getClassByNameOrNull
import ic.base.reflect.getStaticFields
import ic.base.reflect.instantiateOrThrowNotExists
import ic.base.reflect.staticMethods
import ic.base.throwables.NotExistsException
import ic.serial.json.JsonSerializable
import ic.struct.list.List
import ic.struct.list.ext.plus
import ic.struct.list.single.SingleItemList
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsStringOrNull

fun <Type> JsonSerializable.Companion.parseFromJsonObject (
	jsonObject : JsonObject,
	
	argClasses : List<Class<*>>,
	args : List<Any?>
) :Type {
	val className =
		jsonObject.getAsStringOrNull("className") ?:
			throw RuntimeException("key: className")

	// This is a var because the redirect below may replace it.
	var classToInstantiate = getClassByNameOrNull<Any>(className)
		?: throw RuntimeException("className: $className")

	// A class may name another class to instantiate instead of itself
	val classToInstantiateField = classToInstantiate.getStaticFields().get("SERIALIZABLE_CLASS_TO_INSTANTIATE")
	if (classToInstantiateField != null) {
		// The field must hold a String class name, and only one redirect is followed, not a chain.
		val redirectClassName = classToInstantiateField.get() as String
		classToInstantiate = getClassByNameOrNull<Any>(redirectClassName)
			?: throw RuntimeException("className: $redirectClassName")
	}

	// The parameter types are the JsonObject followed by argClasses, so argClasses [Int] looks for
	// (JsonObject, Int); args are paired in the same order and must match argClasses in length.
	val parsingMethodParametersClasses =
		SingleItemList(JsonObject::class.java) + argClasses
	val parsingMethodParametersValues =
		SingleItemList(jsonObject) + args

	// A matching static method wins; null is passed as the invoke receiver, and its result is cast
	// unchecked to Type, so a type mismatch only shows where the caller uses the value.
	classToInstantiate
		.staticMethods
		.get(
			"parseFromJsonObject",
			*Array<Class<*>>(parsingMethodParametersClasses.length.toInt()) { parsingMethodParametersClasses.get(it.toLong()) }
		)
		?.let { parsingMethod ->
			return parsingMethod.invoke(
				*Array<Any?>(parsingMethodParametersValues.length.toInt()) { parsingMethodParametersValues.get(it.toLong()) }
			) as Type
		}

	// This runs only when no such static method exists; if no matching constructor exists either,
	// the NotExistsException is rethrown wrapped in a RuntimeException.
	try {
		return classToInstantiate.instantiateOrThrowNotExists(
			parsingMethodParametersClasses,
			parsingMethodParametersValues
		) as Type
	} catch (notExists: NotExistsException) {
		throw RuntimeException(notExists)
	}

}
