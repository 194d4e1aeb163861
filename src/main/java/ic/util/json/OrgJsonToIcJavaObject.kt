/*
 * Converts a value read by org.json into this library's representation. JSONObject.NULL becomes
 * null, booleans and strings pass through, and every numeric type becomes BigDecimal. Objects with
 * a "className" key are rebuilt as objects, other objects and arrays are wrapped, and anything
 * else throws WrongType.Runtime.
 */
package ic.util.json

import ic.base.jserializable.parseJavaSerializable
import ic.base.throwables.WrongType
import ic.serialize.json.JsonSerializable
import ic.struct.list.empty.EmptyList
import ic.util.text.base64.base64StringToByteArray
import java.math.BigDecimal
import java.math.BigInteger
import org.json.JSONArray
import org.json.JSONObject

fun orgJsonToJavaObject (orgJson: Any?): Any? {

    if (orgJson == null || orgJson == JSONObject.NULL) return null

    if (orgJson is Boolean) return orgJson
    if (orgJson is String) return orgJson

    if (orgJson is kotlin.Int) return BigDecimal.valueOf(orgJson.toLong())
    if (orgJson is kotlin.Long) return BigDecimal.valueOf(orgJson)
    if (orgJson is kotlin.Float) return BigDecimal.valueOf(orgJson.toDouble())
    if (orgJson is kotlin.Double) return BigDecimal.valueOf(orgJson)
    if (orgJson is BigInteger) return BigDecimal(orgJson)
    if (orgJson is BigDecimal) return orgJson

    if (orgJson is JSONObject) {
        // A missing key gives null here, so only tagged objects take the rebuilding path.
        val className = orgJson.optString("className", null)
        if (className != null) {
            if (className == "java.io.Serializable") {
                val base64 = orgJson.getString("base64")
                val byteArray = base64StringToByteArray(base64)
                return parseJavaSerializable(byteArray)
            }
            return JsonSerializable.parseFromJsonObject(
                JsonObject(orgJson),
                EmptyList,
                EmptyList
            )
        }
        return JsonObject(orgJson)
    }
    if (orgJson is JSONArray) return JsonArray(orgJson)

    throw WrongType.Runtime(orgJson)
}
