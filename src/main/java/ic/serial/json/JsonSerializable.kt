/*
 * Builds a JSON object tagged with classNameToDeclare under "className", then lets the implementer
 * add its own fields through the abstract overload; the empty companion only serves as a receiver
 * for extensions such as parseFromJsonObject.
 */
package ic.serial.json

import ic.serial.Serializable
import ic.util.code.json.JsonObject

interface JsonSerializable : Serializable {

	fun serializeToJsonObject() : JsonObject {
		val jsonObject = JsonObject()
		jsonObject["className"] = classNameToDeclare
		serializeToJsonObject(jsonObject)
		return jsonObject
	}

	fun serializeToJsonObject(output : JsonObject)


	companion object

}
