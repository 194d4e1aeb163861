/*
 * Turns objects into JSON objects tagged with a class name and rebuilds them by reflection from
 * that tag. Writing goes through serializeToJsonObject, which stores the class name under
 * "className" and then lets the implementer fill in the rest of the same object. Reading resolves
 * the named class and follows an optional static redirect. It then prefers a static
 * parseFromJsonObject whose parameters are the JSON object followed by the extra arguments, and
 * otherwise calls a constructor with that same parameter list.
 */
package ic.serialize.json

import ic.base.reflect.getClassByNameOrNull
import ic.base.reflect.getStaticFields
import ic.base.reflect.getStaticMethods
import ic.base.reflect.instantiateOrThrowNotExists
import ic.base.throwables.NotExists
import ic.serialize.Serializable
import ic.struct.list.List
import ic.struct.list.empty.EmptyList
import ic.struct.list.ext.plus
import ic.struct.list.fromarray.ListFromArray
import ic.util.json.JsonObject

interface JsonSerializable : Serializable {

    fun serializeToJsonObject(): JsonObject {
        val jsonObject = JsonObject()
        // This name is what parseFromJsonObject later resolves, so it must name a class loadable
        // by name.
        jsonObject["className"] = classToDeclare.name
        serializeToJsonObject(jsonObject)
        return jsonObject
    }

    fun serializeToJsonObject(output: JsonObject)

    companion object {

        fun <Type> parseFromJsonObject(
                jsonObject: JsonObject,
                argClasses: List<Class<*>>,
                args: List<Any?>
        ) : Type {
            val className: String = jsonObject["className"]
            val classToInstantiate = (
                    getClassByNameOrNull<Any>(className) ?: throw NotExists.Runtime("className: $className")
            ).run {
                // A class may redirect instantiation to another class named by this static field
                val staticFields = getStaticFields()
                // Without this field the looked-up class itself is used; with it, the field's
                // value is cast to String and must name a loadable class, or NotExists.Runtime is
                // thrown.
                val replacerClassNameField = staticFields["SERIALIZABLE_CLASS_TO_INSTANTIATE"] ?: return@run this
                val replacerClassName = replacerClassNameField.get() as String
                getClassByNameOrNull<Any>(replacerClassName)
                        ?: throw NotExists.Runtime("className: $replacerClassName")
            }
            // The JSON object is prepended as the first parameter, e.g. argClasses [Int] becomes
            // [JsonObject, Int] and args [5] becomes [jsonObject, 5].
            val updatedArgClasses = ListFromArray(arrayOf<Class<*>>(JsonObject::class.java)).plus(argClasses)
            val updatedArgs = ListFromArray(arrayOf<Any?>(jsonObject)).plus(args)
            val parseFromJsonObjectMethod = classToInstantiate
                    .getStaticMethods()
                    .get("parseFromJsonObject", updatedArgClasses)
            if (parseFromJsonObjectMethod != null) {
                // The static method's result is returned as Type without a check.
                return parseFromJsonObjectMethod.invoke(*Array(updatedArgs.length.toInt()) { updatedArgs.get(it.toLong()) })
            }
            try {
                return classToInstantiate.instantiateOrThrowNotExists(
                        updatedArgClasses,
                        updatedArgs
                ) as Type
            } catch (e: NotExists) {
                // Having no matching constructor surfaces as the unchecked NotExists.Runtime.
                throw NotExists.Runtime(e)
            }
        }

        fun <Type> parseFromJsonObject(icObject: JsonObject): Type {
            return parseFromJsonObject<Type>(
                    jsonObject = icObject,
                    argClasses = EmptyList,
                    args = EmptyList
            )
        }

    }

}
