/*
 * Converts between JSON text, Gson's JsonObject tree and typed values, creating a default Gson on
 * each call.
 */
package jsonobject

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

// ------------------------------ String -> Json ------------------------------
inline fun <reified T : Any> getValueFromJsonString(jsonString: String): T {
    // T is reified, so its class is known at runtime, but its own type arguments are erased.
    return Gson().fromJson(jsonString, T::class.java)
}

inline fun <reified T : Any> getValueFromJsonObject(jsonObject: JsonObject): T {
    // The cast selects the JsonElement overload of fromJson.
    return Gson().fromJson(jsonObject as JsonElement, T::class.java)
}




// ------------------------------ String -> Object ------------------------------
//put into JsonObject
fun parseStringIntoObject(jsonString: String): JsonObject {
    // Throws IllegalStateException when the text parses to something other than an object.
    return JsonParser.parseString(jsonString).asJsonObject
}




//------------------------------ Object -> String ------------------------------
fun <T> parseValueToJsonString(value: T): String {
    return Gson().toJson(value)
}
