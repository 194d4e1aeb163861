/*
 * Converts a Kotlin or Java value into something org.json can store. Numbers, booleans, chars and
 * strings pass through unchanged, and floats go through the float helpers. Wrapper types such as
 * JsonObject, JsonArray and Text are unwrapped. Iterables become arrays, and any other
 * Serializable value is packed as base64 inside a marker object. The branches are tested in order,
 * so the first type that matches wins.
 */
package ic.util.json

import ic.base.jserializable.serializeJavaSerializableToByteArray
import ic.serialize.json.JsonSerializable
import ic.text.Text
import ic.util.json.util.float32ToOrgJson
import ic.util.json.util.float64ToOrgJson
import org.json.JSONObject
import java.io.Serializable
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Base64

internal fun javaObjectToOrgJson (javaObject: Any?): Any? {

	return when (javaObject) {

		is Byte -> javaObject

		is Short -> javaObject

		is Int -> javaObject

		is Long -> javaObject

		is Float -> javaObject.float32ToOrgJson()

		is Double -> javaObject.float64ToOrgJson()

		is Boolean -> javaObject

		is Char -> javaObject

		is String -> javaObject

		is BigDecimal -> javaObject

		is BigInteger -> javaObject

		is JsonObject -> javaObject.asOrgJsonObject

		is JsonArray -> javaObject.asOrgJsonArray

		is Text -> javaObject.asString

		is JsonSerializable -> javaObject.serializeToJsonObject().asOrgJsonObject

		is Iterable<*> -> {

			// Each item is converted again by this same function through JsonArray.add, so nested
			// collections become nested arrays.
			JsonArray(javaObject).asOrgJsonArray

		}

		is ic.interfaces.iterable.Iterable<*> -> {

			JsonArray(javaObject).asOrgJsonArray

		}

		is Serializable -> {

			// Strings and boxed numbers are Serializable too, so this branch has to stay after
			// their branches. The result has the form {"className": "java.io.Serializable",
			// "base64": ...}.
			val orgJson = JSONObject()

			orgJson.put("className", "java.io.Serializable")

			val byteArray = javaObject.serializeJavaSerializableToByteArray()

			val base64String = Base64.getEncoder().encodeToString(byteArray)

			orgJson.put("base64", base64String)

			orgJson

		}

		else -> javaObject

	}

}
