package ic.util.code.json.impl

import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import org.json.JSONArray
import org.json.JSONObject

/**
 * A value read from org.json as the code.json world sees it: nested objects and arrays come wrapped (the
 * wrappers share the org.json nodes, so edits through them reach the parent), JSON null is null.
 */
internal fun orgJsonToValue (value: Any?) : Any? = when (value) {
	null, JSONObject.NULL -> null
	is JSONObject -> JsonObjectFromOrgJson(value)
	is JSONArray -> JsonArrayFromOrgJson(value)
	else -> value
}

/**
 * A value to store in org.json: the wrappers give back their org.json nodes, null becomes JSON null.
 */
internal fun valueToOrgJson (value: Any?) : Any? = when (value) {
	null -> JSONObject.NULL
	is JsonObjectFromOrgJson -> value.orgJsonObject
	is JsonArrayFromOrgJson -> value.orgJsonArray
	is JsonObject -> JSONObject().also { orgJsonObject ->
		value.keys.forEach(ic.ifaces.action.action1.Action1 { key -> orgJsonObject.put(key, valueToOrgJson(value[key])) })
	}
	is JsonArray -> JSONArray().also { orgJsonArray ->
		for (index in 0L until value.length) orgJsonArray.put(valueToOrgJson(value[index]))
	}
	else -> value
}
