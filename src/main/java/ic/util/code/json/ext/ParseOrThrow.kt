package ic.util.code.json.ext

import ic.base.throwables.UnableToParseException
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.impl.JsonArrayFromOrgJson
import ic.util.code.json.impl.JsonObjectFromOrgJson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Parses a JSON object; text that is not one throws UnableToParseException.
 */
@Throws(UnableToParseException::class)
infix fun JsonObject.Companion.parseOrThrow (jsonString: String) : JsonObject {
	return try {
		JsonObjectFromOrgJson(JSONObject(jsonString))
	} catch (e: JSONException) {
		throw UnableToParseException
	}
}

/**
 * Parses a JSON array; text that is not one throws UnableToParseException.
 */
@Throws(UnableToParseException::class)
infix fun JsonArray.Companion.parseOrThrow (jsonString: String) : JsonArray {
	return try {
		JsonArrayFromOrgJson(JSONArray(jsonString))
	} catch (e: JSONException) {
		throw UnableToParseException
	}
}
